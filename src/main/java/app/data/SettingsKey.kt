package app.data

import com.google.zxing.BarcodeFormat

/** Keys of the settings screen's switches in the one settings store (app.extensions.settings). */
object SettingsKey {
    const val VIBRATE = "VIBRATE"
    const val CONTINUOUS_SCANNING = "CONTINUOUS_SCANNING"
    const val CONFIRM_SCANS_MANUALLY = "CONFIRM_SCANS_MANUALLY"
    /**
     * Boolean, read as true when unset.
     */
    const val SAVE_SCANNED_BARCODES_TO_HISTORY = "SAVE_SCANNED_BARCODES_TO_HISTORY"
    /**
     * Boolean, read as false when unset; checked only while history saving is on.
     */
    const val DO_NOT_SAVE_DUPLICATES = "DO_NOT_SAVE_DUPLICATES"
    /** Int: 0 back camera (the default), 1 front camera. */
    const val CAMERA = "CAMERA"
    /** Int: index into ChooseThemeActivity.NIGHT_MODES, 0 (follow the system) by default. */
    const val THEME = "THEME"
    /** Int: index into R.array.search_engine_urls, 0 by default. */
    const val SEARCH_ENGINE = "SEARCH_ENGINE"

    /** Boolean key of one zxing format, true when unset: whether the decoder reads that format. */
    fun format(format: BarcodeFormat) = "FORMAT_" + format.name
}
