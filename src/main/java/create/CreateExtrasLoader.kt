/*
 * Supplies creation defaults from intent extras, chosen by index: format, schema or default text.
 */
package create

import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity

import com.google.zxing.BarcodeFormat
import barcode.BarcodeSchema

// Reads one of the creation arguments from the activity's intent, chosen by index.
class CreateExtrasLoader(
    private val activity: CreateBarcodeActivity,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            // A missing extra or null intent gives -1, and getOrNull returns null for that or any
            // out-of-range ordinal, so the format falls back to QR_CODE.
            0 ->
                return BarcodeFormat.entries.getOrNull(activity.intent?.getIntExtra("BARCODE_FORMAT_KEY", -1) ?: -1) ?: BarcodeFormat.QR_CODE
            1 ->
                return BarcodeSchema.entries.getOrNull(activity.intent?.getIntExtra("BARCODE_SCHEMA_KEY", -1) ?: -1)
            else ->
                return activity.intent?.getStringExtra("DEFAULT_TEXT_KEY") ?: ""
        }
    }
}
