// Stand-in for Play services Tasks.forResult: a task already completed with the value.
package futures

import tasks.TaskResult

object Results { @JvmStatic fun completed(value: Any?): Any = TaskResult(value) }
