// Stand-in for the Play services wake lock: counts its holds and releases under its lock.
package wakelock

class ManagedWakeLock(@JvmField val tag: String) {
    @JvmField val lock = Any()
    @JvmField var refCount = 0
    fun isHeld() = refCount > 0
    fun release() { synchronized(lock) { if (refCount > 0) refCount-- } }
    fun releaseOnce() = release()
}
