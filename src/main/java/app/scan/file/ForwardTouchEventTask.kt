package app.scan.file

import android.view.MotionEvent
import app.binding.CropImageBinding
import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity

/**
 * The touch goes to the crop view's event channel, as the view's own touches do.
 */
suspend fun ScanBarcodeFromFileActivity.forwardTouchEvent(event: MotionEvent) {
    (binding as CropImageBinding).cropImageView.eventChannel.send(event)
}
