package tracking

import app.logging.AppLogger

/** Stand-in for the analytics service, which is not rebuilt: each event's name and parameters are logged. */
object EventTracker {
    fun track(event: AnalyticsEvent) {
        // Parameters print in Map's toString form, for example {source=scan}.
        AppLogger.log("${event.name} ${event.parameters}", "EventTracker")
    }
}
