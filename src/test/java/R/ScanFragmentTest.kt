/*
 * Drives the scan tab on a plain activity under Robolectric by feeding drawn QR images to its
 * scanner. It checks that a code is saved and opened, that a code held in view is saved once with
 * continuous scanning, and that manual confirmation shows a dialog instead. It also checks that a
 * scan intent gets its result back and that zoom stays in range. Settings are written before the
 * tab is built, and waitUntil runs the main looper while the scanner works on other threads.
 */
package R

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import app.barcode.BarcodeItem
import app.data.BarcodeDaoImpl
import app.data.SettingsKey
import app.extensions.settings
import app.scanner.codeImage
import app.scanner.waitUntil
import com.syderix.qrbarcodereader.R
import dialogs.ConfirmBarcodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read anew on each access, blocking until the stored history is loaded.
     */
    private val history get() = BarcodeDaoImpl.of(app).history().blockingGet()

    /**
     * The fragment is committed at once, so its view and scanner exist on return; the intent lets
     * a test make the activity look launched by a scan action.
     */
    private fun scanTab(intent: Intent = Intent()): Pair<Activity, ScanFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        val fragment = ScanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Sets the boolean setting to true, written synchronously; it must run before scanTab for the
     * tab to see it.
     */
    private fun setting(key: String) = app.settings().edit().putBoolean(key, true).commit()

    @Test
    fun frameWithCodeIsSavedAndOpened() {
        val (activity, fragment) = scanTab()
        fragment.codeScanner.previewFrame(codeImage("hello scan"))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val item = shadowOf(activity).nextStartedActivity.getSerializableExtra("BARCODE_KEY") as BarcodeItem
        assertEquals("hello scan", item.text)
        // History holds one row, and it is the item handed to the opened screen.
        assertEquals(listOf(item.id), history.map { it.id })
    }

    @Test
    fun continuousScanningHandlesACodeHeldInViewOnce() {
        setting(SettingsKey.CONTINUOUS_SCANNING)
        val (activity, fragment) = scanTab()
        fragment.codeScanner.previewFrame(codeImage("held"))
        waitUntil { history.size == 1 }
        // Restarts pass with the same code in view (about 5 s of the looper's clock), then another code comes.
        var rounds = 0
        waitUntil { ++rounds > 50 }
        fragment.codeScanner.previewFrame(codeImage("next"))
        waitUntil { history.size == 2 }
        assertEquals(listOf("held", "next"), history.map { it.text }.sorted())
        // With continuous scanning, no screen is opened for either code.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun manualConfirmShowsTheDialogInstead() {
        setting(SettingsKey.CONFIRM_SCANS_MANUALLY)
        val (activity, fragment) = scanTab()
        fragment.codeScanner.previewFrame(codeImage("confirm me"))
        waitUntil { fragment.childFragmentManager.fragments.any { it is ConfirmBarcodeDialog } }
        assertNull(shadowOf(activity).nextStartedActivity)
        // Nothing is saved while the dialog waits for an answer.
        assertTrue(history.isEmpty())
    }

    @Test
    fun scanIntentGetsTheResultBack() {
        // This action marks the activity as a scan request, so the result is expected back through
        // the activity's result and the activity finishes.
        val (activity, fragment) = scanTab(Intent("com.google.zxing.client.android.SCAN"))
        fragment.codeScanner.previewFrame(codeImage("for the caller"))
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("for the caller", shadowOf(activity).resultIntent.getStringExtra("SCAN_RESULT"))
        assertEquals("QR_CODE", shadowOf(activity).resultIntent.getStringExtra("SCAN_RESULT_FORMAT"))
    }

    @Test
    fun zoomStaysWithinZeroAndMaxProgress() {
        val (_, fragment) = scanTab()
        val view = fragment.requireView()
        val zoom = { fragment.codeScanner.zoom to view.findViewById<SeekBar>(R.id.seekBar).progress }
        repeat(12) { view.findViewById<View>(R.id.increaseZoomView).performClick() }
        // Twelve taps each way are expected to hit the bounds: the scanner zoom and the seek bar
        // both stop at maxProgress, then at 0.
        assertEquals(fragment.maxProgress to fragment.maxProgress, zoom())
        repeat(12) { view.findViewById<View>(R.id.decreaseZoomView).performClick() }
        assertEquals(0 to 0, zoom())
    }
}
