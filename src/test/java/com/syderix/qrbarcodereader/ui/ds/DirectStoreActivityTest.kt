/*
 * Checks the store screen opened with an ARG_DS_TYPE type. It lists the configured plans in order,
 * and buying a plan not marked bought leaves the purchase flag off and the store open. Closing
 * from onboarding opens the main screen. Buying a product marked bought sets the flag and closes
 * the store.
 */
package com.syderix.qrbarcodereader.ui.ds

import android.content.Intent
import android.os.Looper
import app.BaseApplication
import app.binding.ImageListBinding
import base.PreferencesManager
import com.moniqtap.core.data.DirectStoreItemDetail
import com.syderix.qrbarcodereader.ui.tabs.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DirectStoreActivityTest {
    private val app = BaseApplication.instance

    /**
     * visible attaches the window so the list can lay out rows to click; idle lets the plans reach
     * the adapter.
     */
    private fun open(type: String) = Robolectric.buildActivity(
        DirectStoreActivity::class.java, Intent(app, DirectStoreActivity::class.java).putExtra("ARG_DS_TYPE", type)
    ).setup().visible().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun DirectStoreActivity.buy(position: Int) {
        // Clicks a laid-out row; fails on null when that position has no holder.
        rvDirectStore.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun theStoreListsTheConfiguredPlansInOrderAndBuyingLeavesPremiumLocked() {
        val store = open("AT_LAUNCH")
        val titles = store.directStoreAdapter.items.map { (it as DirectStoreItemDetail).itemTitle }
        assertEquals(listOf("Weekly", "Yearly", "Lifetime"), titles)
        store.buy(1)
        assertFalse(PreferencesManager(app).isAppPurchased || store.isFinishing)
    }

    @Test
    fun closingFromOnboardingOpensTheMainScreen() {
        val store = open("ON_BOARDING")
        (store.binding as ImageListBinding).iconView.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(store).nextStartedActivity.component?.className)
        assertTrue(store.isFinishing)
    }

    @Test
    fun aProductMarkedBoughtSetsThePurchaseFlagAndClosesTheStore() {
        val store = open("AT_LAUNCH")
        // Marks the lifetime product bought in the billing client before its row, the third, is
        // clicked.
        app.billingManager.billingClient.markBought("premium_lifetime")
        store.buy(2)
        assertTrue(PreferencesManager(app).isAppPurchased && store.isFinishing)
    }
}
