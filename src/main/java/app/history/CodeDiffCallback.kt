/*
 * Tells DiffUtil how to match history rows across list updates: the same row when ids match,
 * unchanged when the items are equal.
 */
package app.history

import androidx.recyclerview.widget.DiffUtil
import app.barcode.BarcodeItem

internal object CodeDiffCallback : DiffUtil.ItemCallback<BarcodeItem>() {

    override fun areItemsTheSame(oldItem: BarcodeItem, newItem: BarcodeItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BarcodeItem, newItem: BarcodeItem): Boolean {
        // Relies on BarcodeItem's equals, so a row is redrawn only when that reports a difference.
        return oldItem == newItem
    }
}
