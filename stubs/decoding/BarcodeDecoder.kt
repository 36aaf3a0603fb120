// Stand-in for the code-scanner library's decoder (not served here): a decoder thread
// (app.scan.worker.ScanTaskThread) waits on taskLock for the pending frame and decodes it with the
// ZXing reader; states 2 idle, 3 decoding, 4 decoded, 5 stopped go to the scanner's listener.
package decoding

import android.graphics.Bitmap
import app.scan.worker.ScanTaskThread
import com.budiyev.android.codescanner.DecodeCallback
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

class BarcodeDecoder(val callback: DecodeCallback?, private val stateListener: (Int) -> Boolean) {
    val taskLock = Any()
    var pendingTask: DecodeTask? = null
    val reader = MultiFormatReader()
    private val thread = ScanTaskThread(this).apply { isDaemon = true }

    fun start() = thread.start()

    fun decode(task: DecodeTask) = synchronized(taskLock) {
        pendingTask = task
        (taskLock as java.lang.Object).notify()
    }

    fun shutdown() {
        thread.interrupt()
        pendingTask = null
    }

    companion object {
        fun updateState(decoder: BarcodeDecoder, state: Int) = decoder.stateListener(state)
    }
}

/** One preview frame; decode throws ZXing's ReaderException when the frame holds no code. */
class DecodeTask(private val image: Bitmap) {
    fun decode(reader: MultiFormatReader): Result? {
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        try {
            return reader.decodeWithState(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))))
        } finally {
            reader.reset()
        }
    }
}
