// Stand-in for a library timeout task holding the coroutine job it cancels.
package cancellation

import kotlinx.coroutines.Job

class TimeoutCanceller(@JvmField val job: Job)
