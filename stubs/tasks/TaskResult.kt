// Stand-ins for the Play services Task and its completion, continuation and success listeners.
package tasks

class TaskResult(val value: Any?, val error: Exception? = null, @JvmField val cancelled: Boolean = false)

interface CompleteListener { fun onTaskComplete(result: TaskResult) }
interface SuccessListener { fun onSuccess(result: Any?) }
interface TaskContinuation { fun toResult(result: TaskResult): Any? }
