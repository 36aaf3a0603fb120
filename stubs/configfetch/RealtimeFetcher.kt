// Stand-ins for the remote config library's realtime stream client and its backoff state.
package configfetch

import java.util.Date
import java.util.concurrent.ScheduledExecutorService

class RealtimeFetcher(
    @JvmField val metadata: Metadata, @JvmField val installations: Any?,
    @JvmField val executor: ScheduledExecutorService, private var retries: Int
) {
    fun canRetry() = retries > 0
    fun scheduleRetry() { retries-- }
    class Metadata(val backoff: BackoffState)
}

class BackoffState(@JvmField val retryAfter: Date)
