/*
 * Builds the create-barcode screen. setUpViews puts a FormFragment in the container once. The form
 * later hands its content to createBarcode, which test-encodes it in the intent's format, saves a
 * BarcodeItem on an IO thread and passes the result to ItemSchemaUpdater on the main thread.
 * Format, schema and default text come lazily from the intent through CreateExtrasLoader, so they
 * are read on first use, not at construction. A contact picked under request code 1 fills the
 * form's name and number, and onDestroy clears the pending saves held in one CompositeDisposable.
 */
package com.syderix.qrbarcodereader.ui.tabs.create

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.barcode.BarcodeItem
import app.binding.FrameToolbarBinding
import app.callbacks2.ClickHandler
import app.data.BarcodeDaoImpl
import app.data.SettingsKey
import app.dispatch.MultiTypeListener
import app.extensions.settings
import app.extensions.showError
import app.forms.FormFragment
import barcode.BarcodeContent
import barcode.BarcodeSchema
import base.BaseActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import create.BaseCreateFragment
import create.CreateExtrasLoader
import create.ItemSchemaUpdater
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Creates a barcode: shows the form of the schema from the intent, encodes what it gives in the
 * format from the intent, saves it and opens it on the barcode screen.
 */
class CreateBarcodeActivity : BaseActivity() {

    companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.READ_CONTACTS)
    }

    val format by lazy { CreateExtrasLoader(this, 0)() as BarcodeFormat }
    /**
     * A null schema is allowed here; createBarcode saves such a barcode as BarcodeSchema.OTHER.
     */
    val schema by lazy { CreateExtrasLoader(this, 1)() as BarcodeSchema? }
    val defaultText by lazy { CreateExtrasLoader(this, 2)() as String }
    private val disposables = CompositeDisposable()

    override fun getLayoutResId() = R.layout.activity_create_barcode

    override fun setUpViews() {
        (binding as FrameToolbarBinding).toolbar.run {
            setTitle(R.string.tab_create)
            setNavigationOnClickListener(ClickHandler(this@CreateBarcodeActivity, 5))
            inflateMenu(R.menu.menu_create_barcode)
            setOnMenuItemClickListener(MultiTypeListener(this@CreateBarcodeActivity, 9))
        }
        // After a recreation the fragment manager already holds the restored form, so a new
        // FormFragment is added only on first creation. commitNow makes it findable by
        // currentFragment at once.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, FormFragment()).commitNow()
        }
    }

    /**
     * The as-cast throws if the container is empty or holds a fragment of another type, so call
     * this only after setUpViews.
     */
    fun currentFragment() = supportFragmentManager.findFragmentById(R.id.container) as BaseCreateFragment

    /** Saves the content as a new barcode unless the format cannot encode it, which shows the error. */
    fun createBarcode(content: BarcodeContent, refresh: Boolean) {
        try {
            // The encoded matrix is dropped, because the call only tests that the format accepts
            // the text. For example, letters in EAN_13 content make the writer throw, and the
            // error is shown instead of saving.
            MultiFormatWriter().encode(content.text, format, 0, 0)
        } catch (e: Exception) {
            return showError(e)
        }
        val item = BarcodeItem(text = content.text, format = format, schema = schema ?: BarcodeSchema.OTHER)
        disposables.add(
            BarcodeDaoImpl.of(this).save(item, settings().getBoolean(SettingsKey.DO_NOT_SAVE_DUPLICATES, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ItemSchemaUpdater(this, item, refresh), { showError(it) })
        )
    }

    fun onBarcodeSaved(item: BarcodeItem, refresh: Boolean) {
        BarcodeActivity.start(this, item, true)
    }

    /** A picked phone contact fills the contact form's name and number. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only request code 1 with RESULT_OK and a data uri goes on; any other result is ignored.
        if (requestCode != 1 || resultCode != RESULT_OK || uri == null) return
        // Columns 0 and 1 of the projection are the display name and number read below. use closes
        // the cursor, a null cursor skips the block, and only the first row is used.
        contentResolver.query(uri, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, null)?.use {
            if (it.moveToFirst()) (currentFragment() as? FormFragment)?.fill(it.getString(0), it.getString(1))
        }
    }

    override fun onDestroy() {
        // Disposing the pending saves keeps their callbacks from reaching a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }
}
