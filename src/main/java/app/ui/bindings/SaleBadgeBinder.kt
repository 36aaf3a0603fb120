package app.ui.bindings

import com.syderix.qrbarcodereader.R
import databinding.CustomToolbarBinding

class SaleBadgeBinder : SaleBadgeBase<CustomToolbarBinding>() {

    override fun getLayoutId() = R.layout.custom_toolbar
    override fun initView() {
        // binding must be set before initView runs, or the non-null assertion throws.
        binding!!.ivBadge.setImageResource(R.drawable.badge_sale)
    }
}
