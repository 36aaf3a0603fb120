/*
 * Shows one BarcodeItem passed in the intent under BARCODE_KEY, and lets the user rename it,
 * search its text and open it in other screens. setUpViews reads the item, copies its title and
 * favourite flag into viewState, and fills the views. Edits change viewState, and currentBarcode
 * merges them back, so every screen opened from here gets the edited copy. A rename is written
 * through BarcodeDaoImpl on an io thread and its result is handled on the main thread. disposables
 * holds that subscription until onDestroy.
 */
package com.syderix.qrbarcodereader.ui.barcode

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.barcode.BarcodeItem
import app.callbacks2.ActionLambda
import app.binding.IconGridScreenBinding
import app.data.BarcodeDaoImpl
import app.data.SettingsKey
import app.dispatch.MultiTypeListener
import app.extensions.settings
import app.extensions.showError
import base.BaseActivity
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.otp.OtpActivity
import com.syderix.qrbarcodereader.ui.barcode.save.SaveBarcodeAsImageActivity
import com.syderix.qrbarcodereader.ui.barcode.save.SaveBarcodeAsTextActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat

/**
 * The barcode screen, where every scan, create and history tap ends: the code, its text, format
 * and date, the toolbar menu (MultiTypeListener kind 5) and a grid of actions.
 */
class BarcodeActivity : BaseActivity() {

    /** The name and favourite flag shown, as last saved. */
    class ViewState(var isFavorite: Boolean, var name: String)

    /**
     * Set in setUpViews, so a read before then throws. After a save it is replaced by a copy that
     * carries the stored id.
     */
    private lateinit var barcode: BarcodeItem
    private lateinit var viewState: ViewState
    /**
     * The window's screenBrightness as read in setUpViews, before any menu item has changed it.
     */
    var originalBrightness = 0f
    val disposables = CompositeDisposable()
    /**
     * The binding is cast on every read, so BaseActivity's binding for activity_barcode must be an
     * IconGridScreenBinding.
     */
    private val views get() = binding as IconGridScreenBinding

    fun viewState() = viewState

    /**
     * An empty name becomes a null title. For example, name "" gives title null and "Shop" gives
     * "Shop". The favourite flag also comes from viewState, not from the stored item.
     */
    fun currentBarcode() = barcode.copy(title = viewState.name.ifEmpty { null }, isFavorite = viewState.isFavorite)

    override fun getLayoutResId() = R.layout.activity_barcode

    override fun setUpViews() {
        // Throws if the extra is missing or is not a BarcodeItem. start always puts one in.
        barcode = intent.getSerializableExtra(BARCODE_KEY) as BarcodeItem
        viewState = ViewState(barcode.isFavorite, barcode.title.orEmpty())
        originalBrightness = window.attributes.screenBrightness
        views.toolbar.inflateMenu(R.menu.menu_barcode)
        views.toolbar.setOnMenuItemClickListener(MultiTypeListener(this, 5))
        // 600 by 600 pixels. toBitmap returns null for a format or text zxing cannot write, and
        // the image is then left empty.
        views.squareImageView.setImageBitmap(barcode.toBitmap(600))
        views.textView4.text = barcode.text
        views.textView2.text = barcode.format.name
        views.textView3.text = DateFormat.getDateTimeInstance().format(barcode.date)
        updateName(viewState.name)
        updateFavorite(viewState.isFavorite)
        views.iconButton1.setOnClickListener { searchWeb() }
        views.iconButton2.setOnClickListener { open(BarcodeImageActivity::class.java) }
        views.iconButton3.setOnClickListener { open(SaveBarcodeAsTextActivity::class.java) }
        views.iconButton4.setOnClickListener { open(SaveBarcodeAsImageActivity::class.java) }
        // Matched without regard to case. Other codes keep the layout's visibility for button 5.
        if (barcode.text.startsWith("otpauth://totp/", ignoreCase = true)) views.iconButton5.visibility = View.VISIBLE
        views.iconButton5.setOnClickListener { open(OtpActivity::class.java) }
        views.iconButton6.setOnClickListener { editName() }
    }

    fun updateFavorite(isFavorite: Boolean) {
        views.toolbar.menu.findItem(R.id.item_favorite).isChecked = isFavorite
    }

    fun updateName(name: String) {
        views.textView1.text = name
    }

    /** The save item's success: the screen now shows the stored row. */
    fun barcodeSaved(id: Long) {
        // Later copies from currentBarcode then refer to the stored row.
        barcode = barcode.copy(id = id)
        Toast.makeText(this, R.string.barcode_saved, Toast.LENGTH_SHORT).show()
    }

    fun saveFailed(error: Throwable) {
        // Makes the save item visible again so the user can retry.
        views.toolbar.menu.findItem(R.id.item_save).isVisible = true
        showError(error)
    }

    private fun open(screen: Class<out Activity>) {
        startActivity(Intent(this, screen).putExtra(BARCODE_KEY, currentBarcode()))
    }

    /** Searches the text with the engine chosen in settings (an index into search_engine_urls). */
    private fun searchWeb() {
        // The index defaults to 0. The encoded text is added to the chosen prefix: a prefix ending
        // in ?q= with the text "a b" gives ?q=a%20b.
        val url = resources.getStringArray(R.array.search_engine_urls)[settings().getInt(SettingsKey.SEARCH_ENGINE, 0)]
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url + Uri.encode(barcode.text))))
    }

    private fun editName() {
        val input = EditText(this).apply { setText(viewState.name) }
        // Cancel closes the dialog with no change. OK saves whatever the field holds, even an
        // empty name.
        AlertDialog.Builder(this).setTitle(R.string.barcode_edit_name).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> saveName(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun saveName(name: String) {
        // Built from currentBarcode, so the written row keeps the favourite flag shown on screen.
        val renamed = currentBarcode().copy(title = name)
        // The update runs on an io thread. Success runs ActionLambda on the main thread with the
        // new name, and failure shows the error.
        disposables.add(
            Single.fromCallable { BarcodeDaoImpl.of(this).update(renamed) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ActionLambda(1, this, name)(it) }, { showError(it) })
        )
    }

    override fun onDestroy() {
        // Disposes a pending update so its callbacks never run against a destroyed screen.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val BARCODE_KEY = "BARCODE_KEY"
        const val IS_CREATED = "IS_CREATED"

        /**
         * Puts both extras that this screen reads.
         */
        fun start(activity: Activity, barcode: BarcodeItem, isCreated: Boolean) {
            activity.startActivity(
                Intent(activity, BarcodeActivity::class.java)
                    .putExtra(BARCODE_KEY, barcode)
                    .putExtra(IS_CREATED, isCreated)
            )
        }
    }
}
