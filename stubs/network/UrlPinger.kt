// Stand-in for Google Mobile Ads' URL pinger. The ad service is not rebuilt and no ping may leave the
// app: opening a ping connection fails with an IOException, and ping() only logs the URL it drops.
package network

import android.content.Context
import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection

class UrlPinger(context: Context?) {
    fun ping(url: String) {
        Log.w("HttpUrlPinger", "Ping not sent (no ad service): $url")
    }

    fun open(url: String): HttpURLConnection = throw IOException("No ad service: ping not sent")
}
