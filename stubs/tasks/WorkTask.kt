// Stand-ins for the Play services Task as MultiTypeListener uses it: a task that completes once with a
// result or a failure and then tells its completion listeners, its completion source, its listener
// and continuation interfaces, and the exception a failed task's result read throws.
package tasks

import java.io.IOException

class WorkTask {
    @JvmField val lock = Any()
    @JvmField var isComplete = false
    @JvmField var isCanceled = false
    @JvmField var failure: Throwable? = null
    @JvmField var result: Any? = null
    @JvmField val listeners = ArrayList<Any>()

    fun addListener(listener: Any) = apply {
        // Runs at once on the caller's thread; Play services uses the main thread.
        if (synchronized(lock) { listeners.add(listener) && isComplete }) (listener as? TaskDoneListener)?.onDone(this)
    }

    fun complete(value: Any?, error: Throwable?) {
        synchronized(lock) {
            if (isComplete) return
            result = value
            failure = error
            isComplete = true
        }
        listeners.forEach { (it as? TaskDoneListener)?.onDone(this) }
    }
}

class TaskSource {
    @JvmField val task = WorkTask()
    fun finish(value: Any?) = task.complete(value, null)
}

interface TaskDoneListener { fun onDone(task: WorkTask) }
interface SuccessStep { fun next(value: Any?): WorkTask }
interface TaskStep { @Throws(IOException::class) fun proceed(task: WorkTask): Any? }

class TaskFailedException(cause: Throwable) : RuntimeException(cause)
