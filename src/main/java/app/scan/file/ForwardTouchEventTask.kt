package app.scan.file

import android.view.MotionEvent
import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity

/**
 * The event is ignored; every touch emits Unit to resultFlow.
 */
suspend fun ScanBarcodeFromFileActivity.forwardTouchEvent(event: MotionEvent) {
    resultFlow.emit(Unit)
}
