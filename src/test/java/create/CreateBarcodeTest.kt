/*
 * Covers code creation in five tests: the fragment's type buttons, the premium icon and banner
 * after a purchase, the full QR type list, the create flow that saves to history and opens
 * BarcodeActivity, and the UPC-A writer. A schema travels as its BarcodeSchema ordinal in the
 * BARCODE_SCHEMA_KEY int extra, so the expectations map each schema to its ordinal. Fragments are
 * hosted in a bare AppCompatActivity and attached with commitNow, so their binding exists before
 * the clicks.
 */
package create

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.barcode.BarcodeItem
import app.binding.FragmentCreateBarcodeBinding
import app.data.BarcodeDaoImpl
import app.wrapper.TaggedWrapper
import barcode.BarcodeSchema.*
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity
import com.syderix.qrbarcodereader.ui.tabs.create.barcode.CreateBarcodeAllActivity
import com.syderix.qrbarcodereader.ui.tabs.create.qr.CreateQrCodeAllActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateBarcodeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun typeButtonsOpenTheirSchemas() {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", "copied"))
        // The clipboard was filled first, so the clipboard button has text to pass on as
        // DEFAULT_TEXT_KEY.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CreateBarcodeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val opened = (fragment.binding as FragmentCreateBarcodeBinding).run {
            listOf(buttonClipboard, buttonText, buttonUrl, buttonWifi, buttonLocation, buttonContact, buttonQrAll, buttonBarcodeAll)
        }.map { it.performClick(); shadowOf(activity).nextStartedActivity }
        assertEquals(List(6) { CreateBarcodeActivity::class.java.name } + CreateQrCodeAllActivity::class.java.name +
            CreateBarcodeAllActivity::class.java.name, opened.map { it.component!!.className })
        // The clipboard and text buttons both open schema OTHER and differ only in their default
        // text: "copied" for the first and none for the second.
        assertEquals(listOf(OTHER, OTHER, URL, WIFI, GEO, VCARD).map { it.ordinal }, opened.take(6).map { it.getIntExtra("BARCODE_SCHEMA_KEY", -1) })
        assertEquals(listOf("copied", null), opened.take(2).map { it.getStringExtra("DEFAULT_TEXT_KEY") })
    }

    @Test
    fun premiumIconHidesWhenPurchased() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CreateBarcodeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as FragmentCreateBarcodeBinding
        assertEquals(View.VISIBLE, binding.ivPremium.visibility)
        // Setting the billing manager's LiveData notifies the fragment. Afterwards the premium
        // icon must be INVISIBLE, keeping its space, and the banner frame GONE.
        fragment.billingManager.purchasedLiveData.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.INVISIBLE, View.GONE), listOf(binding.ivPremium.visibility, binding.frBannerAd.visibility))
    }

    @Test
    fun qrListPositionsOpenTheirSchemas() {
        val activity = Robolectric.buildActivity(CreateQrCodeAllActivity::class.java).setup().get()
        val list = activity.findViewById<LinearLayout>(R.id.list)
        // Clicks every row and records the schema ordinal of the intent it starts, or null when a
        // row starts nothing.
        val schemas = (0 until list.childCount).map {
            list.getChildAt(it).performClick()
            shadowOf(activity).nextStartedActivity?.getIntExtra("BARCODE_SCHEMA_KEY", -1)
        }
        // Fifteen rows are expected; row index 6 must start nothing.
        assertEquals(listOf(OTHER, VEVENT, MMS, VCARD, SMS, FACEBOOK, null, TWITTER, INSTAGRAM, EMAIL, BOOKMARK, APP, URL, WIFI, GEO)
            .map { it?.ordinal }, schemas)
        // The list screen must be finishing once its rows have been clicked.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun creatingTextSavesItAndOpensTheBarcodeScreen() {
        // Reset in finally, so a failed assert cannot leave trampoline in place for later tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            // Schema OTHER with default text "hello" gives the create button content without any
            // typing.
            val intent = Intent(app, CreateBarcodeActivity::class.java)
                .putExtra("BARCODE_SCHEMA_KEY", OTHER.ordinal).putExtra("DEFAULT_TEXT_KEY", "hello")
            val activity = Robolectric.buildActivity(CreateBarcodeActivity::class.java, intent).setup().get()
            activity.findViewById<View>(R.id.buttonCreate).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("hello"), BarcodeDaoImpl.of(app).history().blockingGet().map { it.text })
            val opened = shadowOf(activity).nextStartedActivity
            val item = opened.getSerializableExtra(BarcodeActivity.BARCODE_KEY) as BarcodeItem
            // A created item must carry the typed text with QR_CODE as its format and the schema
            // it was opened with.
            assertEquals(listOf("hello", BarcodeFormat.QR_CODE, OTHER), listOf(item.text, item.format, item.schema))
            assertTrue(opened.getBooleanExtra(BarcodeActivity.IS_CREATED, false))
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun upcAIsWrittenAsEan13WithLeadingZero() {
        // BitMatrix equality compares every module, so the UPC-A output for the 12 digits must
        // equal the EAN-13 encoding of the same digits with a 0 in front, at the same 200 by 100
        // size.
        assertEquals(EAN13Writer().encode("0036000291452", BarcodeFormat.EAN_13, 200, 100),
            TaggedWrapper(7).encode("036000291452", BarcodeFormat.UPC_A, 200, 100))
    }
}
