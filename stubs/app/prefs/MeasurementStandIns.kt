// Stand-ins for the Play services measurement (analytics) internals that TaggedWrapper calls:
// consent enums, session state, loggers and event recording.
package app.prefs

import android.os.Bundle
import android.os.Looper
import android.util.Log
import checks.Checks
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

enum class ConsentSource(@JvmField val code: Char) { UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7') }

enum class ConsentValue(val code: Char) { UNINITIALIZED('-'), DENIED('0'), GRANTED('1') }

object ConsentCodes {
    @JvmStatic fun fromCode(code: Char) = ConsentValue.entries.firstOrNull { it.code == code } ?: ConsentValue.UNINITIALIZED
}

class ServiceDependency
class ComponentInput

interface ErrorReporter { fun logError(bundle: Bundle, origin: String?, name: String) }

class LogChannel(private val priority: Int) {
    fun log(message: String) { Log.println(priority, "FA", message) }
    fun logWithArg(arg: Any?, message: String) = log("$message: $arg")
    fun logWithArgs(first: Any?, message: String, second: Any?) = log("$message: $first, $second")
    fun logFormatted(message: String, first: Any?, second: Any?, third: Any?) = log("$message: $first, $second, $third")
}

class MeasurementLogger {
    @JvmField val verbose = LogChannel(Log.VERBOSE)
    @JvmField val debug = LogChannel(Log.DEBUG)
    @JvmField val info = LogChannel(Log.INFO)
    @JvmField val warn = LogChannel(Log.WARN)
    @JvmField val warnMonitored = LogChannel(Log.WARN)
    @JvmField val warnService = LogChannel(Log.WARN)
    @JvmField val error = LogChannel(Log.ERROR)
    @JvmField val errorMonitored = LogChannel(Log.ERROR)
    @JvmField val errorService = LogChannel(Log.ERROR)
}

open class ServiceComponent(private val logger: MeasurementLogger = MeasurementLogger()) { fun log() = logger }
class LoggingComponent : ServiceComponent()

/** Switch table from a log level's ordinal (see common.Levels) to logWithLevel's cases. */
object LevelSwitchMap { @JvmField val levels = intArrayOf(0, 1, 2, 3, 4) }

open class EventRecorder {
    @JvmField val events = ArrayList<Pair<String, Bundle>>()
    @JvmField val userProperties = HashMap<String, Any?>()
    fun logEvent(origin: String, name: String, params: Bundle, a: Boolean, b: Boolean, time: Long) { events += name to params }
    fun logEvent(time: Long, params: Bundle, origin: String, name: String) { events += name to params }
    fun setUserProperty(time: Long, value: Any?, origin: String, name: String) { userProperties[name] = value }
}

class PersistedState(@JvmField var timeoutMillis: Long = 1_800_000L) {
    @JvmField val lastActiveTime = AtomicLong()
    @JvmField val sessionId = AtomicLong()
    @JvmField val startSessionPending = AtomicBoolean()
    @JvmField val ffr = AtomicReference<String?>()
    fun isSessionExpired(now: Long) = now - lastActiveTime.get() > timeoutMillis
}

class MeasurementHost(@JvmField var enabled: Boolean) {
    private val identity = Identity()
    fun isEnabled() = enabled
    fun identity() = identity
    class Identity { @JvmField var sessionResets = 0; fun resetSession() { sessionResets++ } }
}

class SessionManager(@JvmField val host: Any, private val state: PersistedState, private val events: EventRecorder) : ServiceComponent() {
    @JvmField var initialized = false
    fun checkOnWorkerThread() = Checks.checkState(Looper.myLooper() != Looper.getMainLooper(), "Call expected from worker thread")
    fun checkInitialized() = Checks.checkState(initialized, "Not initialized")
    fun state() = state
    fun events() = events
}
