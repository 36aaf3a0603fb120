// Stand-in for Play services Tasks.forResult / forException: tasks already completed.
package taskfactory

import tasks.WorkTask

object TaskFactory {
    fun completed(value: Any?) = WorkTask().apply { complete(value, null) }
    fun failed(error: Exception) = WorkTask().apply { complete(null, error) }
}
