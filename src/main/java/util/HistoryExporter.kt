package util

/** The receiver ExportRequestFactory is bound to: its two actions are the JSON (0) and CSV (1) export. */
object HistoryExporter
