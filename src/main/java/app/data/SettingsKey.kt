package app.data

/** Keys of the settings screen's switches in the one settings store (app.extensions.settings). */
object SettingsKey {
    const val VIBRATE = "VIBRATE"
    const val CONTINUOUS_SCANNING = "CONTINUOUS_SCANNING"
    const val CONFIRM_SCANS_MANUALLY = "CONFIRM_SCANS_MANUALLY"
    const val SAVE_SCANNED_BARCODES_TO_HISTORY = "SAVE_SCANNED_BARCODES_TO_HISTORY"
    const val DO_NOT_SAVE_DUPLICATES = "DO_NOT_SAVE_DUPLICATES"
    /** Int: the chosen search engine's index in the settings screen's order (res array search_engine_urls). */
    const val SEARCH_ENGINE = "SEARCH_ENGINE"
}
