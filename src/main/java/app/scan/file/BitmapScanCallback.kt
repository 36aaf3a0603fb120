/*
 * Acts as a function whose meaning is picked by mode. Mode 0 wraps the input bitmap in a decoding
 * task and schedules it on the background scheduler. Mode 1 stores the decoded result on the
 * activity and enables scanning. Any other mode treats the input as a failure. Both result paths
 * hide the loading indicator.
 */
package app.scan.file

import android.graphics.Bitmap
import app.async.AsyncSource
import app.schedulers.SchedulerProvider
import app.scanner.ScanResult
import app.task.BitmapTask
import common.ErrorLogger
import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity

class BitmapScanCallback(private val activity: ScanBarcodeFromFileActivity, private val mode: Int) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        return when (mode) {
            0 -> {
                // Build the decoding task for the picked bitmap
                val bitmap = input as Bitmap
                AsyncSource(BitmapTask(bitmap, 19), 0).runOn(SchedulerProvider.background)
            }
            1 -> {
                // The casts are unchecked, so an input of the wrong type for the mode throws
                // ClassCastException.
                activity.scanResult = input as ScanResult
                activity.setScanEnabled(true)
                activity.showLoading(false)
                Unit
            }
            else -> {
                val e = input as Throwable
                // A fixed message is logged rather than the caught throwable, whose trace only
                // goes to the stack-trace printout.
                ErrorLogger.log(Throwable("Can't find any barcode in the image!"))
                e.printStackTrace()
                activity.showLoading(false)
                activity.setScanEnabled(false)
                Unit
            }
        }
    }
}
