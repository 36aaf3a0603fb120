package tracking

/** An analytics event: its name and its parameters. */
open class AnalyticsEvent(val name: String, val parameters: Map<String, String>)
