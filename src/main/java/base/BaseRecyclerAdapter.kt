package base

import androidx.recyclerview.widget.RecyclerView

/** A list adapter over items of any type, with a click callback given the item and its position. */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter of any change.
     */
    var items: List<Any?> = emptyList()

    var onItemClick: ((Any?, Int) -> Unit)? = null

    override fun getItemCount() = items.size
}
