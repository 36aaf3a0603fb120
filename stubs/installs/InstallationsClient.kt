// Stand-in for the installations library client: its id and token tasks.
package installs

import tasks.PendingTask

class InstallationsClient {
    val idTask = PendingTask()
    val tokenTask = PendingTask()
}
