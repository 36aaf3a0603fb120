/*
 * Checks where the splash screen sends the user. Each test builds it through setup, expects it to
 * be finishing at once, and compares the class of the activity it started. The onboarding flag in
 * AppSharePreference decides between onboarding and the main screen.
 */
package com.syderix.qrbarcodereader.ui.splash

import com.syderix.qrbarcodereader.ui.ob.OnboardingActivity
import com.syderix.qrbarcodereader.ui.tabs.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppSharePreference

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun nextScreenOfSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun aFirstStartOpensOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, nextScreenOfSplash())
    }

    @Test
    fun onceOnboardingIsDoneTheMainScreenOpens() {
        // The flag is stored before the splash is built, because the splash routes during setup.
        AppSharePreference(RuntimeEnvironment.getApplication()).isOnboardingDone = true
        assertEquals(MainActivity::class.java.name, nextScreenOfSplash())
    }
}
