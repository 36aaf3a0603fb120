/*
 * An onboarding screen that lets its window extend beyond the screen bounds. It shows three pages
 * in a swipeable pager with a next button, and shows the open ad once set up.
 */
package com.syderix.qrbarcodereader.ui.ob

import base.FragmentListAdapter
import app.ads.AdManager
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.binding.TextPagerBinding
import app.callbacks2.ClickHandler
import app.ui.bindings.BestValueBadgeBinder
import app.ui.bindings.FreeTrialBadgeBinder
import onboarding.OnboardingBaseActivity
import app.ui.bindings.SaleBadgeBinder
import javax.inject.Inject

class OnboardingActivity : OnboardingBaseActivity() {

    @Inject
    lateinit var adManager: AdManager

    val adapter by lazy { FragmentListAdapter(supportFragmentManager, lifecycle) }

    override fun getLayoutResId() = 2131558442

    override fun setUpViews() {

        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)


        val pages = arrayListOf<Fragment>(
            SaleBadgeBinder(),
            FreeTrialBadgeBinder(),
            BestValueBadgeBinder()
        )
        // Clearing first keeps the adapter at exactly three pages if setUpViews runs again.
        adapter.fragments.clear()
        adapter.fragments.addAll(pages)
        adapter.notifyDataSetChanged()

        (binding as TextPagerBinding).let {

            it.pager.adapter = adapter
            // A limit equal to the page count, here 3, keeps every page created while the user
            // swipes.
            it.pager.offscreenPageLimit = adapter.fragments.size
            it.pager.isUserInputEnabled = true

            // The next button moves to the next page, and on the last page opens the store.
            it.textView.setOnClickListener(ClickHandler(this, 4))

        }

        adManager.showOpenAd(this)
    }
}
