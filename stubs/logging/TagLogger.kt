// Stand-in for the Play Core logger: formats and logs under its tag.
package logging

import android.util.Log

class TagLogger(private val tag: String) {
    fun warn(format: String, vararg args: Any?) = Log.w(tag, format.format(*args))
}
