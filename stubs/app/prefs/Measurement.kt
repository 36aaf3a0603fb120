// Stand-ins for the analytics library's measurement internals (components, upload service,
// lifecycle tracker, config flags, log and prefs store) that SwitchRunnable and CachedBooleanPref use.
package app.prefs

import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.util.Log
import com.google.android.gms.internal.ads.Sj

open class MeasurementPart {
    @JvmField var initialized = false
    /**
     * This stub makes no thread check, unlike the measurement library, whose worker check throws
     * when called off its worker thread.
     */
    fun checkOnWorker() {}
    fun checkInitialized() = check(initialized) { "Not initialized" }
    open fun initialize() { initialized = true }

    companion object {
        @JvmStatic fun ensureCreated(part: Any?) { checkNotNull(part) { "Component not created" } }
        @JvmStatic fun ensureInitialized(part: MeasurementPart?) { ensureCreated(part); part!!.checkInitialized() }
        @JvmStatic fun ensureActive(part: MeasurementPart?) = ensureInitialized(part)
    }
}

open class UploadPart(@JvmField val service: UploadService) : MeasurementPart() {
    init { service.componentsExpected++ }
    override fun initialize() { super.initialize(); service.componentsInitialized++ }
}

class UploadService(val config: FeatureConfig, val log: EventLog, @JvmField val configSource: ConfigSource?) : MeasurementPart() {
    lateinit var helper: UploadHelper
    lateinit var store: EventStore
    lateinit var state: UploadState
    lateinit var validator: UploadValidator
    lateinit var component: UploadComponent
    lateinit var timer: UploadTimer
    lateinit var scheduler: UploadScheduler
    @JvmField var componentsInitialized = 0
    @JvmField var componentsExpected = 0
    @JvmField var started = false
    val worker get() = this
    fun start() { started = true }
}

class UploadHelper(val service: UploadService)
class UploadScheduler(@JvmField val owner: Any?)
class UploadState(s: UploadService) : UploadPart(s) { @JvmField val lastUploadTime = StoredLong() }
class StoredLong { private var value = 0L; fun get() = value; fun set(value: Long) { this.value = value } }
class UploadValidator(s: UploadService) : UploadPart(s)
class UploadComponent(s: UploadService, val kind: Int) : UploadPart(s)
class UploadTimer(s: UploadService) : UploadPart(s)
class ConfigSource

class EventStore(s: UploadService) : UploadPart(s) {
    var database: SQLiteDatabase? = null
    val log get() = service.log
    fun isReady() = database != null
    fun prune() {}
}

class FeatureConfig {
    @JvmField var configSource: ConfigSource? = null
    var isSuppressed = false
    fun isEnabled(pkg: String?, flag: ConfigFlag) = flag.get(null) == true
}

class ConfigFlag(private val default: Any?) { fun get(value: Any?) = value ?: default }

object ConfigFlags {
    @JvmField val RESET_BEFORE_CANCEL = ConfigFlag(false)
    @JvmField val REGISTER_TRIGGER_ON_BACKGROUND = ConfigFlag(true)
    @JvmField val TRIGGER_URI_MAX_AGE = ConfigFlag(2592000000L)
}

class EventLog {
    @JvmField val info = Channel(Log.INFO)
    @JvmField val trace = Channel(Log.VERBOSE)
    @JvmField val verbose = Channel(Log.VERBOSE)
    @JvmField val debug = Channel(Log.DEBUG)
    @JvmField val error = Channel(Log.ERROR)

    class Channel(private val priority: Int) {
        fun log(message: String) = logArgs(null, message, null)
        fun logArg(arg: Any?, message: String) = logArgs(arg, message, null)
        fun logArgs(arg: Any?, message: String, arg2: Any?) {
            Log.println(priority, "FA", listOfNotNull(message, arg, arg2).joinToString(", "))
        }
    }
}

class PrefsStore(val prefs: SharedPreferences) {
    @JvmField val inBackground = CachedBooleanPref(this, "background", false)
}

class BackgroundEvent(@JvmField val source: Sj, @JvmField val eventTime: Long, @JvmField val timestampMillis: Long)

class LifecycleTracker(
    val log: EventLog, val prefsStore: PrefsStore, @JvmField val core: Any?,
    @JvmField val sessionTimer: SessionTimer, val triggerRegistrar: TriggerRegistrar
) : MeasurementPart() {
    @JvmField var backgrounded = false
}

class SessionTimer(@JvmField val periodicTask: Any?) {
    @JvmField var lastUpdate = 0L
    fun update(time: Long, a: Boolean, b: Boolean) { lastUpdate = time }
}

class PeriodicTask(private val handler: Handler, private val task: Runnable) {
    fun cancel() = handler.removeCallbacks(task)
}

class MeasurementCore(
    @JvmField val config: FeatureConfig, val serviceClient: ServiceClient,
    @JvmField val eligibility: EligibilityChecker, @JvmField val log: EventLog
) : MeasurementPart() {
    lateinit var triggerRegistrar: TriggerRegistrar
}

class EligibilityChecker(val eligibility: Long) : MeasurementPart()

class TriggerRegistrar(@JvmField val core: Any?) : MeasurementPart() {
    fun register() = (core as MeasurementCore).serviceClient.let { it.enqueue(ServiceCall(it, it.createRequest(true), 2)) }
}

class ServiceClient(val isServiceSide: Boolean, val versionInfo: VersionInfo) : MeasurementPart() {
    @JvmField val calls = ArrayList<ServiceCall>()
    fun createRequest(flag: Boolean) = ServiceRequest(flag)
    fun enqueue(call: ServiceCall) { calls += call }
    class VersionInfo(val versionCode: Long)
}

class ServiceRequest(val flag: Boolean)
class ServiceCall(val client: ServiceClient, val request: ServiceRequest, val kind: Int)

class IndexedRunnable(@JvmField val kind: Int) : Runnable {
    @JvmField var target: Any? = null
    override fun run() = (target as TriggerRegistrar).register()
}

fun interface PendingWork { fun execute() }
