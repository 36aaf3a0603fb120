// Stand-ins for library parts that MultiTypeListener works on: the transport library's uploader and
// work initializer (each over its event store), and a merged Play Core task listener (kind 11: the
// review request's completion; the review flow is not rebuilt, so it only holds its values).
package app.dispatch

import transport.DeliveryContext

class MetricsUploader(@JvmField val store: Any)

class WorkRescheduler(@JvmField val store: Any, @JvmField val scheduler: Scheduler) {
    fun interface Scheduler { fun schedule(context: DeliveryContext, attempt: Int, force: Boolean) }
}

class PairedListener(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)
