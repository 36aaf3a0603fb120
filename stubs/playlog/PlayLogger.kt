// Stand-in for Play Core's internal logger: tagged messages, formatted with their arguments, go to
// android.util.Log under "PlayCore".
package playlog

import android.util.Log
import java.util.Locale

class PlayLogger(@JvmField val tag: String) {
    fun info(message: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(tag, message, *args))
    }

    companion object {
        fun format(tag: String, message: String, vararg args: Any?): String =
            "$tag : " + if (args.isEmpty()) message else String.format(Locale.US, message, *args)
    }
}
