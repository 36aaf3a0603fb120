package app.ui.directstore

import androidx.recyclerview.widget.RecyclerView
import databinding.DirectItemBinding

/**
 * Holds the inflated item binding so the adapter can reach its views without lookups.
 */
class DirectStoreViewHolder(val binding: DirectItemBinding) : RecyclerView.ViewHolder(binding.root)
