// Stand-in for the Play services task helpers: joins tasks into one.
package taskutil

import tasks.PendingTask

/**
 * The joined task never completes here, unlike Tasks.whenAll.
 */
object TaskJoin { @JvmStatic fun whenAll(tasks: Array<PendingTask>) = PendingTask(tasks.asList()) }
