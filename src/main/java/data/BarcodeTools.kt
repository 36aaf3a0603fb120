/*
 * Decodes a bitmap with ZXing and asks for permissions under a fixed request code.
 */
package data

import android.app.Activity
import android.graphics.Bitmap
import androidx.core.app.ActivityCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

object BarcodeTools {
    /**
     * Permission results for this request code come back to the activity's
     * onRequestPermissionsResult.
     */
    const val PERMISSIONS_REQUEST_CODE = 101

    /** Reads the one code in the image with ZXing; throws its NotFoundException when there is none. */
    fun decodeImage(bitmap: Bitmap): Result {
        val pixels = IntArray(bitmap.width * bitmap.height)
        // Copies every ARGB pixel row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // TRY_HARDER makes the reader spend more time looking for a code, which suits a still
        // image.
        return MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true))
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST_CODE)
    }
}
