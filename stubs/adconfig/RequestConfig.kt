// Stand-ins for Google Mobile Ads internals: the ad request's settings and the ads flag registry.
package adconfig

import android.os.Bundle
import com.google.android.gms.internal.ads.B7

class RequestConfig {
    @JvmField val testDevices = HashSet<String>()
    @JvmField val networkExtras = Bundle()
}

object FlagRegistry {
    @JvmField val flags = Flags()
    class Flags {
        @JvmField val values = HashMap<B7, Any>()
        fun get(flag: B7) = values[flag] ?: flag.defaultValue
    }
}
