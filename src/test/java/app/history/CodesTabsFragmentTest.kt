/*
 * Checks the history tabs fragment: before purchase it has two pages and a visible premium icon.
 * Once purchasedLiveData becomes true, the icon turns invisible and linearLayout is gone.
 */
package app.history

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.TabPagerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CodesTabsFragmentTest {
    @Test
    fun premiumIconHidesWhenPurchased() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CodesTabsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as TabPagerBinding
        assertEquals(View.VISIBLE, binding.imageView.visibility)
        assertEquals(2, binding.viewPager.adapter!!.count)
        // setValue works here because the test runs on Robolectric's main thread; the idle then
        // delivers the change to the observer.
        fragment.billingManager.purchasedLiveData.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, binding.imageView.visibility)
        assertEquals(View.GONE, binding.linearLayout.visibility)
    }
}
