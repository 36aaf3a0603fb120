/*
 * Tests stored flags and switches. AppSharePreference flags default to false and survive a new
 * instance, and PreferencesManager reads the same purchase flag. settings() answers the same
 * values whether called on the application, an activity or a fragment. The wheel picker's
 * SwitchRunnable reports a wrapped row index and completes with a zero item height.
 */
package prefs

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.data.SettingsKey
import app.extensions.settings
import app.prefs.SwitchRunnable
import base.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wheelpicker.WheelAdapter
import wheelpicker.WheelPickerView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreferencesAndSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun flagsDefaultToFalseAndAreReadBackWhenStored() {
        val prefs = AppSharePreference(app)
        // All three flags must read false in a fresh store.
        assertFalse(prefs.isAppPurchased || prefs.isOnboardingDone || prefs.isDirectStoreShown)
        prefs.isAppPurchased = true
        prefs.isOnboardingDone = true
        // A new instance must read the values back, so they were stored and not only held in the
        // first object.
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
        // A value written through the application's settings is then seen by both the activity and
        // the fragment, so all callers share one store.
        app.settings().edit().putBoolean(SettingsKey.CONTINUOUS_SCANNING, true).commit()
        assertTrue(activity.settings().getBoolean(SettingsKey.CONTINUOUS_SCANNING, false))
        assertTrue(fragment.settings().getBoolean(SettingsKey.CONTINUOUS_SCANNING, false))
    }

    @Test
    fun wheelScrollPastTheStartWrapsAndZeroHeightStops() {
        val wheel = WheelPickerView(app).apply { adapter = WheelAdapter(listOf("a", "b", "c", "d", "e")); itemHeight = 10 }
        // Scrolls y by 40 over 1000 ms; idling 500 ms leaves the scroll part way through.
        wheel.scroller.startScroll(0, 0, 0, 40, 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        SwitchRunnable(wheel, 26).run()
        // The offset is past the first row, so the reported row wraps to the end of the list.
        assertEquals(5 - wheel.scrollOffsetY / 10, wheel.scrolledIndex)
        wheel.itemHeight = 0
        wheel.touching = true
        // This run only has to return normally with a zero item height while touching.
        SwitchRunnable(wheel, 26).run()
    }
}
