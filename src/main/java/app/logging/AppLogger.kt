package app.logging

import android.util.Log

/** Priorities of android.util.Log that the app writes at. */
enum class LogLevel(val priority: Int) { VERBOSE(Log.VERBOSE), ERROR(Log.ERROR) }

/** The app's one logger, on android.util.Log. */
object AppLogger {
    /**
     * Without a level, messages are written at VERBOSE.
     */
    fun log(message: String, tag: String, logLevel: LogLevel = LogLevel.VERBOSE) {
        Log.println(logLevel.priority, tag, message)
    }
}
