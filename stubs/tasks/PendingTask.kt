// Stand-ins for the Play services task (keeps the tasks it joins and the steps it is given), its
// completion source (takes the first error only) and a callback holder.
package tasks

import java.util.concurrent.Executor

class PendingTask(@JvmField val parts: List<PendingTask> = emptyList()) {
    @JvmField val steps = ArrayList<Pair<Executor, Any>>()
    fun onSuccess(executor: Executor, step: Any) = add(executor, step)
    fun onFailure(executor: Executor, step: Any) = add(executor, step)
    fun chain(executor: Executor, step: Any) = add(executor, step)
    fun chainTask(executor: Executor, step: Any) = add(executor, step)
    /**
     * Steps are stored but never run, unlike Play services.
     */
    private fun add(executor: Executor, step: Any) = apply { steps += executor to step }
}

class ResultSource {
    @JvmField var error: Exception? = null
    @Synchronized fun trySetError(e: Exception) = (error == null).also { if (it) error = e }
}

fun interface Callback { fun invoke() }

class CallbackHolder(@JvmField var callback: Any?) { @JvmField val lock = Any() }
