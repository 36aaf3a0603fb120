/*
 * Turns history items into one text and writes it under the app's files directory, replacing any
 * file of that name. Mode 1 gives an indented JSON array of objects keyed by COLUMNS. Any other
 * mode gives comma-separated rows under a header.
 */
package util

import android.content.Context
import app.barcode.BarcodeItem
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable

/** Writes the history items to fileName under the app's files: mode 0 comma-separated, mode 1 JSON. */
class HistoryFileWriter(
    private val context: Context,
    private val fileName: String,
    private val data: List<Any>,
    private val mode: Int
) : Callable<File> {

    override fun call(): File {
        // Every element must be a BarcodeItem; anything else throws ClassCastException before any
        // file is written.
        val items = data.map { it as BarcodeItem }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val fields = { item: BarcodeItem ->
            listOf(dateFormat.format(Date(item.date)), item.format.name, item.schema.name, item.title ?: "", item.text, item.isFavorite.toString())
        }
        // Any mode but 1 yields CSV: each field is quoted with inner quotes doubled, and every row
        // ends in CRLF, the last one included.
        val text = if (mode == 1) {
            JSONArray(items.map { item -> JSONObject(COLUMNS.zip(fields(item)).toMap()) }).toString(2)
        } else {
            (listOf(COLUMNS) + items.map(fields)).joinToString("\r\n", postfix = "\r\n") { row ->
                row.joinToString(",") { "\"" + it.replace("\"", "\"\"") + "\"" }
            }
        }
        return File(context.filesDir, fileName).apply { writeText(text) }
    }

    private companion object {
        val COLUMNS = listOf("date", "format", "schema", "title", "text", "favorite")
    }
}
