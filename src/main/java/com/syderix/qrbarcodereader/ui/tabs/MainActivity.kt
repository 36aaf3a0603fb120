/*
 * The main tabbed screen holds four fragments in a pager with swiping off. Only the bottom tab
 * buttons and incoming intent actions change the page, and selectTab styles the tab bar. Setting
 * up marks onboarding done. Unless the direct-store flag is set, it also launches the store with
 * AT_LAUNCH through an activity-result launcher. The flag is consumed either way: it is reset to
 * false on the store's return or when the launch is skipped.
 */
package com.syderix.qrbarcodereader.ui.tabs

import base.FragmentListAdapter
import app.ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity
import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity
import app.binding.LayoutBottomTabsBinding
import common.ErrorLogger
import create.CreateBarcodeFragment
import app.binding.PagerWithAdBinding
import helpers.TabHelper
import app.history.CodesTabsFragment
import home.MainBaseActivity
import home.PageChangeCallback
import prefs.AppSharePreference
import review.ReviewManagerWrapper
import R.ScanFragment
import settings.SettingsFragment
import utils.bindClick
import javax.inject.Inject

class MainActivity : MainBaseActivity() {

    @Inject
    lateinit var appSharePreference: AppSharePreference

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var helper: TabHelper

    private val adapter by lazy { FragmentListAdapter(supportFragmentManager, lifecycle) }

    /** Play Core's in-app review (not served); read by MultiTypeListener's activity-result branch. */
    lateinit var reviewManagerWrapper: ReviewManagerWrapper

    /**
     * While enabled, a back press finishes the screen rather than popping anything.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Registered as a field initializer, which meets the rule that launchers are registered before
     * the activity reaches STARTED.
     */
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs when the store returns, whatever its result.
        appSharePreference.isDirectStoreShown = false
    }


    override fun getLayoutResId() = 2131558432

    override fun setUpViews() {
        // Reaching the tabs is what marks onboarding done, so SplashActivity comes straight here
        // next time.
        appSharePreference.isOnboardingDone = true

        onBackPressedDispatcher.addCallback(this, backCallback)

        // Called before the pager is set up; it only needs the bottom tabs binding, which must
        // already exist.
        selectTab(0)
        val tabs = arrayListOf<Fragment>(
            ScanFragment(),
            CreateBarcodeFragment(),
            CodesTabsFragment(),
            SettingsFragment()
        )
        adapter.fragments.clear()
        adapter.fragments.addAll(tabs)
        adapter.notifyDataSetChanged()

        (binding as PagerWithAdBinding).let { mainBinding ->
            val tabBinding: LayoutBottomTabsBinding = mainBinding.bottomTabs
            mainBinding.pager.adapter = adapter
            // Keeps all four tabs alive off screen.
            mainBinding.pager.offscreenPageLimit = adapter.fragments.size
            // Pages change only through setCurrentItem, with no scroll animation.
            mainBinding.pager.isUserInputEnabled = false
            mainBinding.pager.registerOnPageChangeCallback(PageChangeCallback(this))

            bindClick({ mainBinding.pager.setCurrentItem(0, false) }, tabBinding.tabScan)
            bindClick({ mainBinding.pager.setCurrentItem(1, false) }, tabBinding.tabCreate)
            bindClick({ mainBinding.pager.setCurrentItem(2, false) }, tabBinding.tabHistory)
            bindClick({ mainBinding.pager.setCurrentItem(3, false) }, tabBinding.tabSettings)
        }

        // If the flag is false, the store launches and the result callback leaves the flag false,
        // so the next setUpViews launches it again. If the flag is true, the launch is skipped
        // once and the flag resets to false.
        if (!appSharePreference.isDirectStoreShown) {
            Intent(this, DirectStoreActivity::class.java).apply {
                this.putExtras(Bundle().apply {
                    putString("ARG_DS_TYPE", "AT_LAUNCH")
                })
            }.let {
                startActivityLauncher.launch(it)
            }
        } else {
            appSharePreference.isDirectStoreShown = false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Posting to the pager runs the page change on a later pass of the main thread's queue;
        // failures are logged, not thrown.
        when (intent.action) {
            "com.syderix.qrbarcodereader.CREATE_BARCODE" -> (binding as PagerWithAdBinding).pager.post {
                try {
                    (binding as PagerWithAdBinding).pager.setCurrentItem(1, false)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }

            "com.syderix.qrbarcodereader.SCAN_FROM_CAMERA" -> (binding as PagerWithAdBinding).pager.post {
                try {
                    (binding as PagerWithAdBinding).pager.setCurrentItem(0, false)
                } catch (e: Exception) {
                    ErrorLogger.log(e)

                }
            }

            "com.syderix.qrbarcodereader.HISTORY" -> (binding as PagerWithAdBinding).pager.post {
                try {
                    (binding as PagerWithAdBinding).pager.setCurrentItem(2, false)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }

            "com.syderix.qrbarcodereader.SCAN_FROM_FILE" -> {
                try {
                    // Scanning from a file opens its own activity instead of a tab.
                    startActivity(Intent(this, ScanBarcodeFromFileActivity::class.java))
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }
    }

    /**
     * Highlights the tab at index 0 to 3, in pager order. Its label becomes visible at full alpha
     * with the selected background, while every other label goes GONE on a transparent background.
     * Pending animations and their listeners are cleared first so a running fade cannot undo this
     * state. An index outside 0 to 3 hides every label.
     */
    fun selectTab(selected: Int) {
        val tabBinding: LayoutBottomTabsBinding = (binding as PagerWithAdBinding).bottomTabs
        listOf(
            tabBinding.tabScan to tabBinding.tvScan,
            tabBinding.tabCreate to tabBinding.tvCreate,
            tabBinding.tabHistory to tabBinding.tvHistory,
            tabBinding.tabSettings to tabBinding.tvSettings
        ).forEachIndexed { index, (layout, text) ->

            if (selected == index) {
                text.animate().setListener(null)
                text.clearAnimation()
                if (text.visibility == View.VISIBLE) {
                    text.alpha = 1f
                } else {
                    text.alpha = 1f
                    text.visibility = View.VISIBLE
                }
                layout.setBackgroundResource(2131230853)
            } else {
                text.animate().setListener(null)
                text.clearAnimation()
                if (text.visibility == View.GONE) {
                    text.alpha = 1f
                } else {
                    text.visibility = View.GONE
                    text.alpha = 1f
                }
                layout.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

}
