/*
 * Binds each DirectStoreItemDetail from the base adapter's items to a row inflated from
 * item_direct_store. It switches between the lifetime and normal price layouts and their badges,
 * and sends row clicks through onItemClick with the item and its position.
 */
package app.ui.directstore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerAdapter
import com.syderix.qrbarcodereader.R
import com.moniqtap.core.data.DirectStoreItemDetail
import app.binding.ItemDirectStoreBinding
import utils.bindClick

class DirectStoreAdapter : BaseRecyclerAdapter() {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val binding = (holder as DirectStoreViewHolder).binding
        // An out-of-range position returns without rebinding the row; a non-null item of another
        // type throws ClassCastException from the cast.
        val item = items.getOrNull(position) as DirectStoreItemDetail? ?: return
        val title = item.itemTitle
        // The free-trial badge needs both checks: a trial item with an empty freeTrialPeriod shows
        // none.
        val isOffer = item.isTrialItem && item.freeTrialPeriod.isNotEmpty()

        // Lifetime plans get the sale and best-value badges and their own price layout
        val isLifetime = title.lowercase().contains("lifetime")

        // The match ignores case, so a title like "Pro Lifetime" shows both badges and lnLifeTime
        // and hides lnNormal.
        binding.ivSaleOff.isVisible = isLifetime
        binding.ivBestValue.isVisible = isLifetime
        binding.lnNormal.isVisible = !isLifetime
        binding.lnLifeTime.isVisible = isLifetime

        binding.ivFreeTrial.also {
            it.isVisible = isOffer
        }

        // Both price views get the same text; only the visible layout shows it.
        binding.tvPriceNormal.text = item.formattedPrice
        binding.tvPriceLifetime.text = item.formattedPrice
        binding.tvTitle.text = title

        bindClick({
            onItemClick?.invoke(item, position)
        }, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemDirectStoreBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_direct_store,
            parent,
            false
        )
        return DirectStoreViewHolder(binding)
    }
}
