/*
 * Wraps a zxing Result that BarcodeTools decoded from a Bitmap, and turns it into a BarcodeItem
 * through BarcodeConverter.
 */
package app.scanner

import android.graphics.Bitmap
import com.google.zxing.Result
import data.BarcodeConverter
import data.BarcodeTools

/** A code read from an image file. */
class ScanResult(val result: Result) {
    fun toBarcodeItem() = BarcodeConverter.fromResult(result)

    companion object {
        fun decode(bitmap: Bitmap) = ScanResult(BarcodeTools.decodeImage(bitmap))
    }
}
