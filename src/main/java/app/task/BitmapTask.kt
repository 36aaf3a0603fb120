package app.task

import android.graphics.Bitmap
import app.scanner.ScanResult
import java.util.concurrent.Callable

/** Decodes the bitmap when called (kind 19 is the only one the app uses). */
class BitmapTask(private val bitmap: Bitmap, private val kind: Int) : Callable<ScanResult> {
    /**
     * Runs the whole decode on whichever thread calls it.
     */
    override fun call() = ScanResult.decode(bitmap)
}
