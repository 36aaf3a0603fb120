// Stand-ins for the transport library's client metrics: why events were dropped, and the dropped
// counts by log source.
package metrics

enum class DropReason { MESSAGE_TOO_OLD }

class UsageMetrics(@JvmField val droppedBySource: Map<Any?, Any?>)
