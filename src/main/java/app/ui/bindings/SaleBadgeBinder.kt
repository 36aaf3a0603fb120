/*
 * Shows the onboarding layout with ivBadge set to the sale drawable; binding must be set before
 * initView.
 */
package app.ui.bindings

import com.syderix.qrbarcodereader.R
import app.binding.FragmentOnboardingBinding

class SaleBadgeBinder : SaleBadgeBase<FragmentOnboardingBinding>() {

    override fun getLayoutId() = R.layout.fragment_onboarding
    override fun initView() {
        binding!!.ivBadge.setImageResource(R.drawable.badge_sale)
    }
}
