// Stand-ins for Google Mobile Ads overlay internals: the overlay's listener holder and its event dispatcher.
package overlay

import com.google.android.gms.internal.ads.Pe

class OverlayHost(@JvmField var listener: Pe?)

class OverlayController {
    @JvmField var pendingToken: String? = null
    @JvmField var callback: Any? = null
    @JvmField var active = false
    @JvmField val dispatched = ArrayList<Pair<String, Map<*, *>>>()
    fun dispatch(event: String, params: Map<*, *>) { dispatched += event to params }
}
