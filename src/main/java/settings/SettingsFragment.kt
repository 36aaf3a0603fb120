package settings

import android.content.Intent
import android.view.View
import app.ads.AdManager
import app.billing.BillingManager
import app.binding.FragmentSettingsBinding
import app.extensions.purchase
import app.purchases.PurchaseType
import base.BaseFragment
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.tabs.history.export.ExportHistoryActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.camera.ChooseCameraActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.formats.SupportedFormatsActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.permissions.AllPermissionsActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.search.ChooseSearchEngineActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.theme.ChooseThemeActivity
import utils.bindClick
import javax.inject.Inject

/**
 * Tab 3 of the main screen. Rows 1 to 5 are the scan switches, saved by the rows themselves under
 * their settingsKey; rows 6 to 11 open the settings screens and the history export. The premium
 * icon opens the store and the banner frame goes through the ad gate, both until purchased.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    /**
     * BaseFragment inflates this layout, and onViewReady casts the binding to
     * FragmentSettingsBinding, so the two must match.
     */
    override fun getLayoutResId() = R.layout.fragment_settings

    /**
     * Both fields are injected and must be set before onViewReady reads them.
     */
    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var adManager: AdManager

    /**
     * The fragment is the observer's owner, so purchase updates arrive only while it is started
     * and stop once it is destroyed.
     */
    override fun onViewReady() {
        (binding as FragmentSettingsBinding).run {
            // As the history tab: null counts as not purchased; once purchased the banner frame goes.
            billingManager.purchasedLiveData.observe(this@SettingsFragment) { purchased ->
                ivPremium.visibility = if (purchased == true) View.INVISIBLE else View.VISIBLE
                // The banner loads again on each not-purchased emission, not just the first.
                if (purchased != true) adManager.showBanner(requireActivity().packageName, frBannerAd)
                else {
                    // The loaded ad views are dropped before hiding, so a purchase made while the
                    // tab is shown also clears an already shown banner.
                    frBannerAd.removeAllViews()
                    frBannerAd.visibility = View.GONE
                }
            }
            bindClick({ requireActivity().purchase(PurchaseType.GOLD) }, ivPremium)
            open(settingsButton6, ChooseCameraActivity::class.java)
            open(settingsButton7, ChooseThemeActivity::class.java)
            open(settingsButton8, ChooseSearchEngineActivity::class.java)
            open(settingsButton9, SupportedFormatsActivity::class.java)
            open(settingsButton10, AllPermissionsActivity::class.java)
            open(settingsButton11, ExportHistoryActivity::class.java)
        }
    }

    /**
     * Each row goes through bindClick like the premium icon, and a fresh Intent is built on every
     * tap.
     */
    private fun open(row: View, screen: Class<*>) = bindClick({ startActivity(Intent(requireContext(), screen)) }, row)
}
