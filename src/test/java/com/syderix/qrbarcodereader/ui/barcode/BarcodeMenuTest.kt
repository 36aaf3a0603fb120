/*
 * Checks BarcodeActivity's toolbar menu. The favourite item toggles both its checked state and the
 * stored flag. The brightness items raise the window to full and then restore the earlier value.
 * Rx io work runs on the test thread, so each stored change is done when a tap returns.
 */
package com.syderix.qrbarcodereader.ui.barcode

import android.content.Intent
import android.os.Looper
import android.view.Menu
import app.barcode.BarcodeItem
import app.binding.IconGridScreenBinding
import app.data.BarcodeDaoImpl
import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarcodeMenuTest {
    private val app = RuntimeEnvironment.getApplication()
    private val item = BarcodeItem(text = "hello", format = BarcodeFormat.QR_CODE, schema = BarcodeSchema.OTHER)

    @Before
    fun ioOnTheTestThread() {
        // Trampoline runs io work at once on the calling thread; reset restores the default
        // schedulers for later tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * setup runs the activity through create to resume, so the toolbar menu exists on return.
     */
    private fun open(barcode: BarcodeItem) = Robolectric.buildActivity(
        BarcodeActivity::class.java, Intent(app, BarcodeActivity::class.java).putExtra(BarcodeActivity.BARCODE_KEY, barcode)
    ).setup().get()

    private fun BarcodeActivity.tap(id: Int): Menu {
        val menu = (binding as IconGridScreenBinding).toolbar.menu
        // Runs the item's action as a tap would; the idle lets posted menu updates land before the
        // returned menu is read.
        menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return menu
    }

    @Test
    fun favouriteTogglesTheStoredFlagAndTheMenu() {
        val dao = BarcodeDaoImpl.of(app)
        dao.insert(item)
        // Opened with the stored copy, so its id matches the row the toggle updates.
        val activity = open(dao.history().blockingGet().single())
        assertTrue(activity.tap(R.id.item_favorite).findItem(R.id.item_favorite).isChecked)
        assertTrue(dao.history().blockingGet().single().isFavorite)
        assertFalse(activity.tap(R.id.item_favorite).findItem(R.id.item_favorite).isChecked)
        assertFalse(dao.history().blockingGet().single().isFavorite)
    }

    @Test
    fun brightnessGoesToFullAndBackToTheSavedValue() {
        val activity = open(item)
        val saved = activity.window.attributes.screenBrightness
        // Brightness up sets the window to 1f, the full value.
        assertEquals(1f, activity.run { tap(R.id.item_brightness_up); window.attributes.screenBrightness })
        val menu = activity.tap(R.id.item_brightness_down)
        assertEquals(saved, activity.window.attributes.screenBrightness)
        // After going back down, the up item is shown again.
        assertTrue(menu.findItem(R.id.item_brightness_up).isVisible)
    }
}
