/*
 * Checks that settings change the camera scan. ScanFragment and SettingsFragment are taken from a
 * real MainActivity. A scan result is fed in through ActionLambda(2, scan, item), and the test
 * checks what activity that result starts. The formats test unticks the first row of
 * SupportedFormatsActivity, then checks the format list of a newly built main screen's scanner.
 */
package settings

import R.ScanFragment
import app.barcode.BarcodeItem
import app.binding.FragmentSettingsBinding
import app.callbacks2.ActionLambda
import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import com.syderix.qrbarcodereader.ui.tabs.MainActivity
import com.syderix.qrbarcodereader.ui.tabs.settings.formats.SupportedFormatsActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Needs the scan tab (R.ScanFragment and its CodeScanner stand-in), MainActivity and the dispatch
// files: the settings tab's switches and the formats screen change what the camera scan does.
@RunWith(RobolectricTestRunner::class)
class SettingsJoinedTest {
    /**
     * One QR item is used as the decoded result in each call.
     */
    private val item = BarcodeItem(text = "x", format = BarcodeFormat.QR_CODE, schema = BarcodeSchema.OTHER)

    @Test
    fun continuousScanningSwitchKeepsTheCameraScanning() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager.fragments
        val scan = fragments.filterIsInstance<ScanFragment>().single()
        val shadow = shadowOf(activity)
        // Empties the queue of started activities, so the reads below see only what the scan
        // result starts.
        while (shadow.nextStartedActivity != null) Unit // the launch's store screen
        ActionLambda(2, scan, item).invoke(1L)
        // With default settings, the result opens BarcodeActivity.
        assertEquals(BarcodeActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        (fragments.filterIsInstance<SettingsFragment>().single().binding as FragmentSettingsBinding)
            .settingsButton2.performClick()
        ActionLambda(2, scan, item).invoke(1L)
        // After the continuous scanning switch is clicked, the same result must start nothing.
        assertNull(shadow.nextStartedActivity)
    }

    @Test
    fun anUncheckedFormatIsNotHandedToTheDecoder() {
        val formats = Robolectric.buildActivity(SupportedFormatsActivity::class.java).setup().get()
        // Row 0 is expected to be AZTEC. The setting is stored before the main screen is built, so
        // its scanner reads it during setup.
        formats.findViewById<RecyclerView>(R.id.formatsList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scan = main.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
        assertFalse(BarcodeFormat.AZTEC in scan.codeScanner.formats)
    }
}
