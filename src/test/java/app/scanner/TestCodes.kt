package app.scanner

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** An image holding a QR code of the text, drawn by ZXing's writer; with no text, a blank image. */
fun codeImage(text: String?): Bitmap {
    val size = 240
    // Null text gives a null matrix, so every pixel is white.
    val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
    // Pixels run row by row: x = it % size, y = it / size.
    val pixels = IntArray(size * size) { if (matrix?.get(it % size, it / size) == true) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}

/** Runs the main looper, 100 ms of its clock at a time, until the condition holds, while background threads do their part. */
fun waitUntil(condition: () -> Boolean) {
    // The wait is bounded by ten seconds of wall time, not looper time.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out" }
        // The sleep gives background threads time between idles.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
