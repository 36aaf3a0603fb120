/*
 * A splash screen that, once set up, starts the next screen in a lifecycle coroutine and finishes
 * itself. getStartIntent picks onboarding or the tabs from the stored onboarding flag.
 */
package com.syderix.qrbarcodereader.ui.splash

import app.ads.AdManager
import android.content.Intent
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.syderix.qrbarcodereader.ui.ob.OnboardingActivity
import com.syderix.qrbarcodereader.ui.tabs.MainActivity
import kotlinx.coroutines.launch
import prefs.AppSharePreference
import splash.SplashBaseActivity
import javax.inject.Inject

class SplashActivity : SplashBaseActivity() {

    @Inject
    lateinit var appSharePreference: AppSharePreference

    @Inject
    lateinit var adManager: AdManager

    override fun getLayoutResId() = 2131558446

    override fun setUpViews() {

        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)


        // The coroutine opens the next screen (onboarding, or the main screen once onboarding is
        // done) and closes the splash.
        lifecycleScope.launch {
            startActivity(getStartIntent(this@SplashActivity))
            // Finishing after the start keeps the splash out of the back stack.
            finish()
        }
    }

    companion object {

        @JvmStatic
        fun getStartIntent(activity: SplashActivity) =
            if (activity.appSharePreference.isOnboardingDone) {
                Intent(activity, MainActivity::class.java)
            } else {
                Intent(activity, OnboardingActivity::class.java)
            }
    }
}
