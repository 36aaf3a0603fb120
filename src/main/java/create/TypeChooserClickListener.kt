/*
 * Click handler for the create screen's type chooser. Each index calls the ad manager's
 * showInterstitial with a CreateMenuAction of the same index as its callback.
 */
package create

import android.view.View

class TypeChooserClickListener(
    private val fragment: CreateBarcodeFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            // Indices 0 to 6 map one-to-one onto CreateMenuAction's cases.
            0 ->
                fragment.adManager().showInterstitial(fragment.requireActivity(), CreateMenuAction(fragment, 0))
            1 ->
                fragment.adManager().showInterstitial(fragment.requireActivity(), CreateMenuAction(fragment, 1))
            2 ->
                fragment.adManager().showInterstitial(fragment.requireActivity(), CreateMenuAction(fragment, 2))
            3 ->
                fragment.adManager().showInterstitial(fragment.requireActivity(), CreateMenuAction(fragment, 3))
            4 ->
                fragment.adManager().showInterstitial(fragment.requireActivity(), CreateMenuAction(fragment, 4))
            5 ->
                fragment.adManager().showInterstitial(fragment.requireActivity(), CreateMenuAction(fragment, 5))
            // Index 6 launches the all-QR-code screen. Any other unlisted index maps to 7, which
            // CreateMenuAction treats as its all-barcode case.
            6 ->
                fragment.adManager().showInterstitial(fragment.requireActivity(), CreateMenuAction(fragment, 6))
            else ->
                fragment.adManager().showInterstitial(fragment.requireActivity(), CreateMenuAction(fragment, 7))
        }
    }
}
