// Stand-in for the barcode capture screen's inactivity timer.
package monitor

class InactivityMonitor {
    @JvmField var registered = false
    fun unregister() { registered = false }
}
