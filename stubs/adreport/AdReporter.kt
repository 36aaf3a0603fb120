// Stand-in for the Google Mobile Ads latency and event reporter: keeps what it is asked to record.
package adreport

class AdReporter {
    @JvmField val tracker = Tracker()
    class Tracker {
        @JvmField val records = ArrayList<List<Any?>>()
        fun recordLatency(type: Int, millis: Long) { records += listOf(type, millis) }
        fun recordEvent(type: Int, millis: Long, a: Any?, b: Any?, detail: String?) { records += listOf(type, millis, a, b, detail) }
    }
}
