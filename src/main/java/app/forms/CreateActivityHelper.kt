package app.forms

import barcode.BarcodeContent
import barcode.BarcodeSchema
import barcode.TextContent
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity

/** The form of the create screen's schema: the label of each value and the standard payload they make. */
class CreateActivityHelper(private val activity: CreateBarcodeActivity) {

    /**
     * The label order is the index order that content reads. For Wi-Fi: v[0] is the SSID, v[1] the
     * password, v[2] the encryption.
     */
    val fields
        get() = when (activity.schema) {
            BarcodeSchema.URL -> listOf(R.string.form_url)
            BarcodeSchema.WIFI -> listOf(R.string.form_ssid, R.string.form_password, R.string.form_encryption)
            BarcodeSchema.GEO -> listOf(R.string.form_latitude, R.string.form_longitude)
            BarcodeSchema.VCARD -> listOf(R.string.form_name, R.string.form_phone, R.string.form_email)
            else -> listOf(R.string.form_text)
        }

    /**
     * v needs at least as many entries as fields has for the schema, or indexing throws.
     */
    fun content(v: List<String>): BarcodeContent = TextContent(
        when (activity.schema) {
            // The SSID and password are escaped but the encryption is not. Password a;b gives
            // P:a\;b;
            BarcodeSchema.WIFI -> "WIFI:T:${v[2]};S:${escape(v[0])};P:${escape(v[1])};;"
            BarcodeSchema.GEO -> "geo:${v[0]},${v[1]}"
            BarcodeSchema.VCARD -> "BEGIN:VCARD\nVERSION:3.0\nN:${v[0]}\nFN:${v[0]}\nTEL:${v[1]}\nEMAIL:${v[2]}\nEND:VCARD"
            else -> v[0]
        }
    )

    // The Wi-Fi payload escapes its separators with a backslash.
    private fun escape(s: String) = s.replace(Regex("[\\\\;,:\"]")) { "\\" + it.value }
}
