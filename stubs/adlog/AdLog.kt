// Stand-in for the ads library's logger.
package adlog

import android.util.Log

object AdLog {
    @JvmStatic fun debug(message: String) = Log.d("Ads", message)
    @JvmStatic fun info(message: String) = Log.i("Ads", message)
    @JvmStatic fun warn(message: String, e: Throwable) = Log.w("Ads", message, e)
    @JvmStatic fun error(message: String, e: Throwable) = Log.e("Ads", message, e)
}
