/*
 * Updates the create screen's premium icon and banner, or opens the premium dialog, depending on
 * index. Index 0 expects a nullable Boolean and needs the fragment's binding to be non-null.
 */
package create

import android.view.View

import app.ads.AdManager

import app.binding.FragmentCreateBarcodeBinding as CreateBarcodeFragmentBinding

import premium.PremiumDialog

import placement.PremiumPlacement

class PremiumBannerAction(
    private val fragment: CreateBarcodeFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (index) {
            0 -> {
                // A null value counts as not premium, so the icon shows and a banner is requested.
                val isPremium = p0 as Boolean?
                (fragment.binding!! as CreateBarcodeFragmentBinding).ivPremium.setVisibility(if (isPremium == true) View.INVISIBLE else View.VISIBLE)
                if (isPremium != true) {
                    fragment.adManager().showBanner(
                        fragment.requireActivity().packageName,
                        (fragment.binding!! as CreateBarcodeFragmentBinding).frBannerAd
                    )
                } else {
                    (fragment.binding!! as CreateBarcodeFragmentBinding).frBannerAd.removeAllViews()
                    (fragment.binding!! as CreateBarcodeFragmentBinding).frBannerAd.visibility = View.GONE
                }
            }
            else -> {
                PremiumDialog.show(fragment.requireActivity(), PremiumPlacement.BANNER)
            }
        }
    }
}
