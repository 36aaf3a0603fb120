// Stand-in for the ads library's content fetch state: its switches, lock and hash thread.
package adcontent

import com.google.android.gms.internal.ads.V5_2

class ContentHashState(@JvmField val enabled: Boolean, val isCached: Boolean, val isCurrent: Boolean) {
    @JvmField val lock = Any()
    @JvmField var hashThread: V5_2? = null
}
