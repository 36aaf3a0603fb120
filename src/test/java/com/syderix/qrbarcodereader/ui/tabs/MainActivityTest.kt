/*
 * Exercises the main tab screen: bottom tab clicks, shortcut intents delivered through newIntent,
 * and the store screen started at launch. A tab counts as highlighted when its label view is
 * VISIBLE, so highlighted() returns the indices of visible labels, and a correct screen gives a
 * list with exactly one index.
 */
package com.syderix.qrbarcodereader.ui.tabs

import android.content.Intent
import android.os.Looper
import android.view.View
import app.binding.PagerWithAdBinding
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity
import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * These fields are built in the test class constructor, so JUnit makes a new activity for each
     * test method.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val main = controller.get()
    private val binding = main.binding as PagerWithAdBinding
    /**
     * Pairs each clickable tab with its label in pager order: 0 scan, 1 create, 2 history, 3
     * settings, which matches the pager item checked after each click.
     */
    private val tabs = binding.bottomTabs.run { listOf(tabScan to tvScan, tabCreate to tvCreate, tabHistory to tvHistory, tabSettings to tvSettings) }

    /**
     * Runs the main looper's queued tasks, so page changes posted by a click or an intent are done
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun highlighted() = tabs.indices.filter { tabs[it].second.visibility == View.VISIBLE }

    @Test
    fun eachTabShowsItsPageAndHighlightsOnlyItsLabel() {
        // The order 2, 1, 3, 0 visits every tab once and steps both forward and back.
        for (tab in listOf(2, 1, 3, 0)) {
            tabs[tab].first.performClick()
            idle()
            assertEquals(tab, binding.pager.currentItem)
            assertEquals(listOf(tab), highlighted())
        }
    }

    @Test
    fun eachShortcutActionSelectsItsTab() {
        for ((action, tab) in listOf("CREATE_BARCODE" to 1, "HISTORY" to 2, "SCAN_FROM_CAMERA" to 0)) {
            controller.newIntent(Intent("com.syderix.qrbarcodereader.$action"))
            idle()
            assertEquals(tab, binding.pager.currentItem)
            assertEquals(listOf(tab), highlighted())
        }
        // Takes one started activity, the store screen opened at launch, off the queue, so the
        // next read sees what SCAN_FROM_FILE starts.
        shadowOf(main).nextStartedActivity
        controller.newIntent(Intent("com.syderix.qrbarcodereader.SCAN_FROM_FILE"))
        assertEquals(ScanBarcodeFromFileActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theStoreOpensAtLaunchWhenNotShownAndBackFinishes() {
        val store = shadowOf(main).nextStartedActivity
        assertEquals(DirectStoreActivity::class.java.name, store.component?.className)
        assertEquals("AT_LAUNCH", store.getStringExtra("ARG_DS_TYPE"))
        // With the store already started, back must finish the main screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
