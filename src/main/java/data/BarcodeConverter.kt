/*
 * Turns a ZXing Result into a BarcodeItem, taking the text and format from the result and a schema
 * from the text's prefix.
 */
package data

import app.barcode.BarcodeItem
import barcode.BarcodeSchema
import com.google.zxing.Result

object BarcodeConverter {
    fun fromResult(result: Result) = BarcodeItem(text = result.text, format = result.barcodeFormat, schema = schemaOf(result.text))

    // The kind of content, told by the text's standard prefix.
    private fun schemaOf(text: String): BarcodeSchema {
        // lowercase() uses the root locale, so WIFI:S:x;; and wifi:s:x;; both match wifi: whatever
        // the device language.
        val lower = text.lowercase()
        return when {
            lower.startsWith("wifi:") -> BarcodeSchema.WIFI
            lower.startsWith("geo:") -> BarcodeSchema.GEO
            lower.startsWith("tel:") -> BarcodeSchema.PHONE
            lower.startsWith("smsto:") || lower.startsWith("sms:") -> BarcodeSchema.SMS
            lower.startsWith("mmsto:") || lower.startsWith("mms:") -> BarcodeSchema.MMS
            lower.startsWith("mailto:") || lower.startsWith("matmsg:") -> BarcodeSchema.EMAIL
            lower.startsWith("begin:vcard") -> BarcodeSchema.VCARD
            lower.startsWith("mecard:") -> BarcodeSchema.MECARD
            lower.startsWith("begin:vevent") -> BarcodeSchema.VEVENT
            lower.startsWith("otpauth://") -> BarcodeSchema.OTP
            lower.startsWith("market://") -> BarcodeSchema.APP
            lower.startsWith("http://") || lower.startsWith("https://") -> BarcodeSchema.URL
            else -> BarcodeSchema.OTHER
        }
    }
}
