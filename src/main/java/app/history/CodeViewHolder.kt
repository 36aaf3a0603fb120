/*
 * Holds the views of one code list row, looked up once when the holder is built so that binding a
 * row reuses them. requireViewById throws at construction if the row lacks any of the seven ids,
 * instead of leaving a null to fail later.
 */
package app.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import androidx.recyclerview.widget.RecyclerView
import com.syderix.qrbarcodereader.R

/** A row of layout listitem_code. */
class CodeViewHolder(adapter: CodeListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = Views(itemView)

    class Views(row: View) {
        val date: TextView = requireViewById(row, R.id.date)
        val formatName: TextView = requireViewById(row, R.id.formatName)
        val text: TextView = requireViewById(row, R.id.text)
        val icon: ImageView = requireViewById(row, R.id.icon)
        val background: View = requireViewById(row, R.id.background)
        val imageViewFavorite: View = requireViewById(row, R.id.imageViewFavorite)
        val delimiter: View = requireViewById(row, R.id.delimiter)
    }
}
