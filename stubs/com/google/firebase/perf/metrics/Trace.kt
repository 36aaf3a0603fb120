// Stand-in for Firebase Performance's Trace: its name, counters, sessions, subtraces, timers and attributes.
package com.google.firebase.perf.metrics

import counters.CounterValue
import sessions.SessionEntry

class Trace(@JvmField val G: String) {
    @JvmField val H = HashMap<String, CounterValue>()
    @JvmField val J = ArrayList<SessionEntry>()
    @JvmField val K = ArrayList<Trace>()
    @JvmField var N: Timer? = null
    @JvmField var O: Timer? = null
    val attributes = HashMap<String, String>()
    class Timer(@JvmField val micros: Long) { fun durationUntil(end: Timer) = end.micros - micros }
}
