/*
 * Checks the barcode screens. BarcodeActivity shows the item's text and format name, and saving as
 * text writes the text to a file in the app's external Downloads directory. OtpActivity computes
 * TOTP codes that match the RFC vectors and shows the current one. Rx io work runs on the test
 * thread.
 */
package com.syderix.qrbarcodereader.ui.barcode

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import app.barcode.BarcodeItem
import app.binding.IconGridScreenBinding
import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.otp.OtpActivity
import com.syderix.qrbarcodereader.ui.barcode.save.SaveBarcodeAsTextActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarcodeScreenTest {
    private val item = BarcodeItem(text = "hello", format = BarcodeFormat.QR_CODE, schema = BarcodeSchema.OTHER)

    @Before
    fun ioOnTheTestThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Any screen that takes the barcode under BARCODE_KEY can be opened this way, fully set up.
     */
    private fun <T : Activity> open(screen: Class<T>, barcode: BarcodeItem): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra(BarcodeActivity.BARCODE_KEY, barcode)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun showsTheTextAndFormat() {
        val views = open(BarcodeActivity::class.java, item).binding as IconGridScreenBinding
        assertEquals("hello", views.textView4.text.toString())
        assertEquals("QR_CODE", views.textView2.text.toString())
    }

    @Test
    fun saveAsTextWritesTheTextToAFile() {
        val activity = open(SaveBarcodeAsTextActivity::class.java, item)
        activity.findViewById<View>(R.id.saveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The file name joins the format name and the item's date.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "QR_CODE_${item.date}.txt")
        assertEquals("hello", file.readText())
    }

    @Test
    fun otpShowsTheCodeOfTheSecretAtTheTime() {
        val secret = "otpauth://totp/Test?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&digits=8"
        // digits=8 asks for eight-digit codes, as the vectors expect.
        val uri = Uri.parse(secret)
        // RFC 6238's SHA1 vectors: 59 s and 20000000000 s after the epoch, 30 s steps.
        assertEquals("94287082", OtpActivity.code(uri, 59 / 30))
        // Integer division gives step 666666666 here, just as 59 / 30 gives step 1 above.
        assertEquals("65353130", OtpActivity.code(uri, 20_000_000_000 / 30))
        // The step is read before and after the screen opens, so the check still passes if a 30 s
        // boundary is crossed in between.
        val step = System.currentTimeMillis() / 30_000
        val activity = open(OtpActivity::class.java, item.copy(text = secret))
        shadowOf(Looper.getMainLooper()).idle()
        // Usually one step, or two if a boundary fell between the reads.
        val codes = (step..System.currentTimeMillis() / 30_000).map { OtpActivity.code(uri, it) }
        assertTrue(activity.binding.codeText.text.toString() in codes)
    }
}
