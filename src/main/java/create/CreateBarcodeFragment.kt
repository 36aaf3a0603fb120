/*
 * Wires the create tab. Each type button gets a TypeChooserClickListener with its index, and
 * PremiumBannerAction serves both the premium icon click (mode 1) and the purchase state observer
 * (mode 0).
 */
package create

import app.BaseApplication
import app.billing.BillingManager
import app.binding.FragmentCreateBarcodeBinding
import base.BaseFragment
import com.syderix.qrbarcodereader.R
import javax.inject.Inject

/** The create tab: one button per type to create, the premium icon and the banner. */
class CreateBarcodeFragment : BaseFragment<FragmentCreateBarcodeBinding>() {

    @Inject
    lateinit var billingManager: BillingManager

    fun adManager() = BaseApplication.instance.adManager

    override fun getLayoutResId() = R.layout.fragment_create_barcode

    override fun onViewReady() {
        (binding as FragmentCreateBarcodeBinding).run {
            // A button's place in this list is the index its listener gets, so reordering the list
            // changes what each button's click passes on.
            listOf(buttonClipboard, buttonText, buttonUrl, buttonWifi, buttonLocation, buttonContact, buttonQrAll, buttonBarcodeAll)
                .forEachIndexed { i, button -> button.setOnClickListener(TypeChooserClickListener(this@CreateBarcodeFragment, i)) }
            ivPremium.setOnClickListener(PremiumBannerAction(this@CreateBarcodeFragment, 1))
        }
        billingManager.purchasedLiveData.observe(this, PremiumBannerAction(this, 0))
    }
}
