// Stand-ins for the consent library's form web view session, its error and callback.
package webview

import java.util.concurrent.atomic.AtomicReference

class WebViewError(val code: Int, val text: String) { fun toResult() = this }
fun interface WebViewCallback { fun deliver(error: WebViewError) }
class WebViewSession { @JvmField val callbackRef = AtomicReference<WebViewCallback?>() }
