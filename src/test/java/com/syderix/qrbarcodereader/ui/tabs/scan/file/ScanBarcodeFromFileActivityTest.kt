/*
 * Runs the scan-from-file screen with native graphics, so generated code images are really
 * decoded. shareAndScan hands a PNG in as an ACTION_SEND stream, and openedItem waits for the next
 * started activity and reads the BarcodeItem from its BARCODE_KEY extra. The tests cover saving to
 * history, the save switch turned off, an image without a code, and cancelling the picker.
 */
package com.syderix.qrbarcodereader.ui.tabs.scan.file

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.barcode.BarcodeItem
import app.data.BarcodeDaoImpl
import app.data.SettingsKey
import app.extensions.settings
import app.scanner.codeImage
import app.scanner.waitUntil
import com.syderix.qrbarcodereader.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanBarcodeFromFileActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    // Shares the image as another app would, waits for it to load, then presses scan.
    private fun shareAndScan(image: Bitmap): ScanBarcodeFromFileActivity {
        // PNG ignores the quality value and is lossless, so the decoded pixels match the bitmap
        // exactly.
        val file = File(app.cacheDir, "shared.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(ScanBarcodeFromFileActivity::class.java, intent).setup().get()
        // Polls until the crop view holds a drawable, so the scan runs on the loaded image.
        waitUntil { activity.findViewById<MyCropImageView>(R.id.cropImageView).drawable != null }
        activity.findViewById<android.view.View>(R.id.buttonScan).performClick()
        return activity
    }

    private fun openedItem(activity: Activity): BarcodeItem {
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity read below
        // still finds it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.getSerializableExtra("BARCODE_KEY") as BarcodeItem
    }

    @Test
    fun sharedCodeIsSavedAndOpened() {
        val activity = shareAndScan(codeImage("https://example.org"))
        val item = openedItem(activity)
        assertEquals("https://example.org", item.text)
        // History must hold exactly one row with the opened item's id, so the saved record and the
        // opened one are the same.
        assertEquals(listOf(item.id), BarcodeDaoImpl.of(app).history().blockingGet().map { it.id })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withSavingOffItOpensWithoutSaving() {
        // commit writes at once, so the switch is already off when the activity is built.
        app.settings().edit().putBoolean(SettingsKey.SAVE_SCANNED_BARCODES_TO_HISTORY, false).commit()
        assertEquals("plain text", openedItem(shareAndScan(codeImage("plain text"))).text)
        assertTrue(BarcodeDaoImpl.of(app).history().blockingGet().isEmpty())
    }

    @Test
    fun imageWithoutCodeShowsNoCodeFound() {
        val activity = shareAndScan(codeImage(null))
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.no_code_found), ShadowToast.getTextOfLatestToast())
        // When no code is found, the screen must neither finish nor start anything; only the toast
        // reports it.
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun cancellingThePickerClosesTheScreen() {
        val activity = Robolectric.buildActivity(ScanBarcodeFromFileActivity::class.java).setup().get()
        // Built without an intent, the screen starts an ACTION_GET_CONTENT picker for a result.
        // Answering it with RESULT_CANCELED and no data must finish the screen.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }
}
