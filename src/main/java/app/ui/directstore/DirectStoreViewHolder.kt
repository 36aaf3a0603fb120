/*
 * Keeps an item_direct_store binding and uses its root as the row view.
 */
package app.ui.directstore

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDirectStoreBinding

class DirectStoreViewHolder(val binding: ItemDirectStoreBinding) : RecyclerView.ViewHolder(binding.root)
