/*
 * Drives the onboarding screen under Robolectric by clicking its text view: each click must move
 * the pager one page forward, and the click made on the last page must start the store screen with
 * the ON_BOARDING type in ARG_DS_TYPE.
 */
package com.syderix.qrbarcodereader.ui.ob

import app.binding.TextPagerBinding
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    @Test
    fun nextMovesPageByPageAndTheLastPageOpensTheStore() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val binding = onboarding.binding as TextPagerBinding
        // Two clicks take the pager from page 0 to 1 and then to 2.
        for (page in 1..2) {
            binding.textView.performClick()
            assertEquals(page, binding.pager.currentItem)
        }
        // Nothing may be started while paging, so the intent read after the third click is the
        // store screen.
        assertNull(shadowOf(onboarding).nextStartedActivity)
        binding.textView.performClick()
        val store = shadowOf(onboarding).nextStartedActivity
        assertEquals(DirectStoreActivity::class.java.name, store.component?.className)
        assertEquals("ON_BOARDING", store.getStringExtra("ARG_DS_TYPE"))
    }
}
