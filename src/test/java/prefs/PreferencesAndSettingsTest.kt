package prefs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.data.SettingsKey
import app.extensions.settings
import base.PreferencesManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesAndSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun flagsDefaultToFalseAndAreReadBackWhenStored() {
        val prefs = AppSharePreference(app)
        assertFalse(prefs.isAppPurchased || prefs.isOnboardingDone || prefs.isDirectStoreShown)
        prefs.isAppPurchased = true
        prefs.isOnboardingDone = true
        val again = AppSharePreference(app)
        assertTrue(PreferencesManager(app).isAppPurchased && again.isAppPurchased && again.isOnboardingDone)
        assertFalse(again.isDirectStoreShown)
    }

    @Test
    fun aSwitchIsOneValueForEveryCaller() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // Unset switches answer the caller's default.
        assertTrue(fragment.settings().getBoolean(SettingsKey.SAVE_SCANNED_BARCODES_TO_HISTORY, true))
        assertFalse(activity.settings().getBoolean(SettingsKey.CONTINUOUS_SCANNING, false))
        app.settings().edit().putBoolean(SettingsKey.CONTINUOUS_SCANNING, true).commit()
        assertTrue(activity.settings().getBoolean(SettingsKey.CONTINUOUS_SCANNING, false))
        assertTrue(fragment.settings().getBoolean(SettingsKey.CONTINUOUS_SCANNING, false))
    }
}
