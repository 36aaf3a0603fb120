package app.barcode

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** A screen that loads a list of result strings (ResultHandler): its progress flag and its list's adapter. */
abstract class ResultOwner : Fragment() {
    var progress = false
    abstract val adapter: Lazy<RecyclerView.Adapter<*>>
}

/** Shows each result string in a text row. */
class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A plain field: set items, then notify the adapter, since setting it does not refresh the
     * list.
     */
    var items: List<String> = emptyList()

    override fun getItemCount() = items.size

    /**
     * Rows are bare TextViews with no layout, so they take default text styling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position]
    }
}
