package common

import android.util.Log
import app.logging.AppLogger
import app.logging.LogLevel

/** The app's one error reporter: the crash service is not rebuilt, so errors go to the log. */
object ErrorLogger {
    fun log(error: Throwable) {
        // The whole stack trace, causes included, goes into one error entry.
        AppLogger.log(Log.getStackTraceString(error), "ErrorLogger", LogLevel.ERROR)
    }
}
