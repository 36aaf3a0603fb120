// Stand-ins for Play Core's in-app review (not served): the review manager's implementation, its
// service connection and the runnables it posts. The review service is not rebuilt: a posted request
// (kind 1 runs the request, kind 0 is the request) ends with no review to show.
package review

import android.os.Handler
import android.os.Looper
import playlog.PlayLogger
import tasks.TaskSource
import java.util.concurrent.atomic.AtomicInteger

class ReviewRequester(@JvmField val packageName: String, @JvmField val connection: ReviewConnection?) {
    companion object { @JvmField val LOGGER = PlayLogger("ReviewService") }
}

class ReviewConnection(@JvmField val logger: PlayLogger) {
    @JvmField val lock = Any()
    @JvmField val pendingSources = HashSet<TaskSource>()
    @JvmField val callCount = AtomicInteger()
    private val looperHandler = Handler(Looper.getMainLooper())
    fun handler() = looperHandler
}

class ReviewRunnable(@JvmField val owner: Any?, @JvmField val source: TaskSource, @JvmField val next: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() = if (kind == 1) (next as Runnable).run() else source.finish(null)
}
