/*
 * Picks the list icon for a BarcodeSchema, and related kinds share one drawable: BOOKMARK with
 * URL, and the four social kinds together. The when has no else branch, so a schema added to the
 * enum fails the build until it gets an icon or null here.
 */
package app.utils

import barcode.BarcodeSchema
import com.syderix.qrbarcodereader.R

/** The icon of a content kind; null for plain content, which the list shows by its format. */
fun schemaIconId(schema: BarcodeSchema): Int? = when (schema) {
    BarcodeSchema.APP -> R.drawable.ic_schema_app
    BarcodeSchema.BOOKMARK, BarcodeSchema.URL -> R.drawable.ic_schema_url
    BarcodeSchema.EMAIL -> R.drawable.ic_schema_email
    BarcodeSchema.FACEBOOK, BarcodeSchema.INSTAGRAM, BarcodeSchema.TWITTER, BarcodeSchema.YOUTUBE -> R.drawable.ic_schema_social
    BarcodeSchema.GEO, BarcodeSchema.GOOGLE_MAPS -> R.drawable.ic_schema_location
    BarcodeSchema.MMS, BarcodeSchema.SMS -> R.drawable.ic_schema_sms
    BarcodeSchema.PHONE -> R.drawable.ic_schema_phone
    BarcodeSchema.VCARD, BarcodeSchema.MECARD -> R.drawable.ic_schema_contact
    BarcodeSchema.VEVENT -> R.drawable.ic_schema_event
    BarcodeSchema.WIFI -> R.drawable.ic_schema_wifi
    BarcodeSchema.OTP -> R.drawable.ic_schema_otp
    BarcodeSchema.OTHER -> null
}
