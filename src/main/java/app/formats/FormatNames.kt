/*
 * Maps each zxing BarcodeFormat to the string resource holding its display name, so that a view
 * can show it with setText(format.stringId).
 */
package app.formats

import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R

/** The name of a format as shown to the user. */
val BarcodeFormat.stringId: Int
    get() = when (this) {
        // The when has no else branch and is used as a value, so it must cover every constant. A
        // format added to the enum stops the build until it gets a name here.
        BarcodeFormat.AZTEC -> R.string.format_aztec
        BarcodeFormat.CODABAR -> R.string.format_codabar
        BarcodeFormat.CODE_39 -> R.string.format_code_39
        BarcodeFormat.CODE_93 -> R.string.format_code_93
        BarcodeFormat.CODE_128 -> R.string.format_code_128
        BarcodeFormat.DATA_MATRIX -> R.string.format_data_matrix
        BarcodeFormat.EAN_8 -> R.string.format_ean_8
        BarcodeFormat.EAN_13 -> R.string.format_ean_13
        BarcodeFormat.ITF -> R.string.format_itf
        BarcodeFormat.MAXICODE -> R.string.format_maxicode
        BarcodeFormat.PDF_417 -> R.string.format_pdf_417
        BarcodeFormat.QR_CODE -> R.string.format_qr_code
        BarcodeFormat.RSS_14 -> R.string.format_rss_14
        BarcodeFormat.RSS_EXPANDED -> R.string.format_rss_expanded
        BarcodeFormat.UPC_A -> R.string.format_upc_a
        BarcodeFormat.UPC_E -> R.string.format_upc_e
        BarcodeFormat.UPC_EAN_EXTENSION -> R.string.format_upc_ean_extension
    }
