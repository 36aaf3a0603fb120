/*
 * Tests the settings tab and its chooser screens. The tab's rows toggle stored switches or open
 * screens, and the search engine, theme and formats screens write their choice through settings().
 * The search engine and theme tests each click two rows to check that the second choice unchecks
 * the first and is the one stored.
 */
package settings

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSettingsBinding
import app.data.SettingsKey
import app.extensions.settings
import app.formats.FormatViewHolder
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.tabs.settings.camera.ChooseCameraActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.formats.SupportedFormatsActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.search.ChooseSearchEngineActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.theme.ChooseThemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    @Test
    fun settingsTabRowsToggleTheirSwitchAndOpenTheirScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as FragmentSettingsBinding
        // Row 1's switch must start checked, so that setting defaults to on.
        assertTrue(binding.settingsButton1.binding.switchView.isChecked)
        binding.settingsButton2.performClick()
        // Clicking row 2 flips CONTINUOUS_SCANNING from its default to true.
        assertTrue(activity.settings().getBoolean(SettingsKey.CONTINUOUS_SCANNING, false))
        binding.settingsButton6.performClick()
        // Row 6 opens the camera chooser rather than toggling a switch.
        assertEquals(ChooseCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aSecondSearchEngineReplacesTheFirst() {
        val activity = Robolectric.buildActivity(ChooseSearchEngineActivity::class.java).setup().get()
        assertEquals("Google", activity.binding.radioButton1.binding.title.text.toString())
        activity.binding.radioButton3.binding.root.performClick()
        activity.binding.radioButton5.binding.root.performClick()
        // The fifth row stores 4, so rows map to zero-based values: radioButton5 gives 4.
        assertEquals(4, activity.settings().getInt(SettingsKey.SEARCH_ENGINE, 0))
        // The earlier choice must lose its check once the second row is picked.
        assertFalse(activity.binding.radioButton3.binding.radioButton.isChecked)
    }

    @Test
    fun aSecondThemeReplacesTheFirst() {
        val activity = Robolectric.buildActivity(ChooseThemeActivity::class.java).setup().get()
        val binding = activity.binding
        binding.thirdThemeButton.binding.root.performClick()
        // The default night mode is a static AppCompatDelegate value, so it is read straight after
        // the click without any recreation.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        binding.secondThemeButton.binding.root.performClick()
        // The second theme row stores 1 and must switch the night mode back to MODE_NIGHT_NO.
        assertEquals(1, activity.settings().getInt(SettingsKey.THEME, 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun uncheckingAFormatSavesIt() {
        val activity = Robolectric.buildActivity(SupportedFormatsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.formatsList)
        (list.findViewHolderForAdapterPosition(0) as FormatViewHolder).itemView.performClick()
        // Row 0 is AZTEC; after the click its key reads false even though the default passed here
        // is true.
        assertFalse(activity.settings().getBoolean(SettingsKey.format(BarcodeFormat.AZTEC), true))
    }
}
