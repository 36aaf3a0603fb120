// Stand-ins for the barcode capture library's internals: the capture controller, its decoder thread,
// the result callback and the scan result.
package scan

import android.os.Handler
import com.google.zxing.Result
import monitor.InactivityMonitor

class ScanResult(@JvmField val result: Result)

interface ScanCallback {
    fun onDeliveryReady(result: ScanResult)
    fun onListChanged(list: List<*>)
}

class CaptureController(@JvmField val scanner: Scanner, @JvmField val handler: Handler) {
    @JvmField val inactivityMonitor = InactivityMonitor()
    @JvmField var result: ScanResult? = null
    class Scanner { @JvmField val view = Preview() }
    class Preview { @JvmField var paused = false; fun pause() { paused = true } }
}

class DecodeWorker(@JvmField val handler: Handler) {
    @JvmField val lock = Any()
    @JvmField var running = false
}
