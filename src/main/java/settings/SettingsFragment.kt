package settings

import android.content.Intent
import android.view.View
import app.binding.FragmentSettingsBinding
import base.BaseFragment
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.tabs.settings.camera.ChooseCameraActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.formats.SupportedFormatsActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.permissions.AllPermissionsActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.search.ChooseSearchEngineActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.theme.ChooseThemeActivity
import common.ErrorLogger
import utils.bindClick

/**
 * Tab 3 of the main screen. Rows 1 to 5 are the scan switches, saved by the rows themselves under
 * their settingsKey; rows 6 to 11 open the settings screens and the history export.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    override fun getLayoutResId() = R.layout.fragment_settings

    override fun onViewReady() {
        (binding as FragmentSettingsBinding).run {
            open(settingsButton6, ChooseCameraActivity::class.java.name)
            open(settingsButton7, ChooseThemeActivity::class.java.name)
            open(settingsButton8, ChooseSearchEngineActivity::class.java.name)
            open(settingsButton9, SupportedFormatsActivity::class.java.name)
            open(settingsButton10, AllPermissionsActivity::class.java.name)
            open(settingsButton11, "com.syderix.qrbarcodereader.ui.tabs.history.export.ExportHistoryActivity")
        }
    }

    private fun open(row: View, screen: String) = bindClick({
        try {
            startActivity(Intent().setClassName(requireContext(), screen))
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }, row)
}
