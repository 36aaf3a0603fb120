// Stand-ins for Firebase Messaging internals: completing a wakeful intent releases the wake lock held
// for its work, and a pending delivery is finished through its task source.
package fcm

import android.content.Intent
import tasks.TaskSource
import wakelock.ManagedWakeLock

object WakeIntents {
    @JvmField val wakeLock = ManagedWakeLock("wake:com.google.firebase.messaging")
    fun complete(intent: Intent) = wakeLock.release()
}

class PendingDelivery(@JvmField val completion: TaskSource)
