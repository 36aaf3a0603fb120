/*
 * Binds paged barcode history items into list rows, with a single view type. Each bind formats the
 * date and picks a title. It chooses an icon from the schema, or failing that from the format,
 * tints the background by format and shows the favourite marker. The divider is hidden on
 * whichever row is currently last. Appending a page changes which row is last, so an observer
 * registered at construction rebinds the former last row. Row clicks go to the CodeListListener
 * given to the constructor.
 */
package app.history

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.formats.stringId
import app.barcode.BarcodeItem
import app.utils.schemaIconId
import utils.bindClick
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R
import java.text.SimpleDateFormat
import java.util.Locale

class CodeListAdapter(private val listener: CodeListListener) :
        PagedListAdapter<BarcodeItem, RecyclerView.ViewHolder>(CodeDiffCallback) {

    /**
     * One formatter per adapter is reused across binds; SimpleDateFormat is not thread-safe, which
     * holds up because RecyclerView binds on the main thread.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH)

    init {
        // A page appended after the last row rebinds the former last row, so its divider shows.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, count: Int) {
                // Example: a first page of 20 followed by a second page of 20 gives positionStart
                // 20, count 20 and itemCount 40, so row 19 is rebound. The first load
                // (positionStart 0) and inserts that don't reach the end are skipped.
                if (positionStart > 0 && positionStart + count == itemCount) notifyItemChanged(positionStart - 1)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_code, parent, false)

        return CodeViewHolder(this, itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // PagedListAdapter returns null for placeholders, and such a row keeps whatever it last
        // showed. This does not occur while CodeListFragment disables placeholders.
        val codeItem = getItem(position) ?: return

        // Compared against the count at bind time, so a row bound as last stays that way until the
        // observer above rebinds it.
        val isLastItem = position == itemCount - 1

        // Holds because onCreateViewHolder only ever creates CodeViewHolder; adding another view
        // type would make this cast throw.
        holder as CodeViewHolder

        with(holder.binding) {

            date.text = dateFormat.format(codeItem.date)
            formatName.setText(codeItem.format.stringId)
            // A non-null title takes precedence over the raw text.
            text.text = codeItem.title ?: codeItem.text

            // Falls back to an icon chosen by the format
            val iconId =
                    schemaIconId(codeItem.schema)
                            ?: when (codeItem.format) {
                                BarcodeFormat.AZTEC -> 2131230898
                                BarcodeFormat.DATA_MATRIX -> 2131230927
                                BarcodeFormat.PDF_417 -> 2131230957
                                BarcodeFormat.QR_CODE -> 2131230962
                                else -> 2131230899
                            }

            icon.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, iconId))

            // Background colour chosen by the format
            val colorId =
                    when (codeItem.format) {
                        BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417 -> 2131100469
                        BarcodeFormat.QR_CODE -> 2131099689
                        else -> 2131099808
                    }

            val color = holder.itemView.context.resources.getColor(colorId)
            // mutate() gives this view its own drawable state, so tinting one row does not
            // recolour other rows that share the same background resource. The cast throws if the
            // layout's background is not a GradientDrawable.
            val bgDrawable = background.background.mutate() as GradientDrawable
            bgDrawable.setColor(color)

            imageViewFavorite.visibility = if (codeItem.isFavorite) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the last row the same height as the others.
            delimiter.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
        }

        // The lambda captures this bind's item, so it is passed to bindClick again each time a
        // recycled row is rebound.
        bindClick({
            listener.onItemClick(codeItem)
        }, holder.itemView)
    }
}
