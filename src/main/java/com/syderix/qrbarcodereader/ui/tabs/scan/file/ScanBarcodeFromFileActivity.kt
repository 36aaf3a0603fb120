/*
 * Lets the user load an image, crop the part holding a code and decode it. The image comes from an
 * ACTION_SEND or ACTION_VIEW intent with an image type, or else from the system content picker,
 * and decodeFromUri loads it into the crop view. Lifting a finger on the crop view re-enables the
 * scan button. A tap on that button crops and decodes on an IO thread, stores the ScanResult, and
 * then calls ScanActionClickListener on the main thread. A BarcodeItem sent into resultFlow opens
 * BarcodeActivity and finishes this screen, and a cancelled picker or a refused permission
 * finishes it too.
 */
package com.syderix.qrbarcodereader.ui.tabs.scan.file

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.CropImageBinding
import app.insets.applyInsets
import app.scanner.ScanResult
import app.scan.file.ScanActionClickListener
import app.scan.file.ScanFileCallbacks
import utils.bindClick
import app.barcode.BarcodeItem
import base.BaseActivity
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ScanBarcodeFromFileActivity : BaseActivity() {

    companion object {
        /**
         * Android 13 (API 33) and above read images through READ_MEDIA_IMAGES, while older
         * releases need READ_EXTERNAL_STORAGE.
         */
        internal val REQUIRED_PERMISSIONS =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Holds the running crop-and-decode chain, so that a new scan or onDestroy can dispose of it.
     */
    private var scanDisposable : Disposable ?= null

    /**
     * With no replay or buffer, an item emitted while no collector is active is dropped rather
     * than delivered later.
     */
    internal val resultFlow =  MutableSharedFlow<BarcodeItem>()

    internal var imageUri: Uri? = null
    internal var scanResult: ScanResult? = null
    /**
     * Tells permissionLauncher whether a grant should open the picker or decode imageUri again.
     */
    internal var awaitingPick = true

    /**
     * GetContent returns a null uri when the user backs out of the picker.
     */
    internal val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                decodeFromUri(it)
            } ?: run {
                // User canceled the picker; go back
                finish()
            }
        }

    internal val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            if (granted.values.all { it }) {
                // An image is picked when none has been chosen yet; clearing awaitingPick first
                // means a later grant decodes the chosen imageUri instead of opening the picker
                // again.
                if (awaitingPick || imageUri == null) {
                    awaitingPick = false
                    pickImageLauncher.launch("image/*")
                } else {
                    imageUri?.let { decodeFromUri(it) }
                }
            } else {
                // Permission denied
                finish()
            }
        }

    override fun getLayoutResId(): Int = R.layout.activity_scan_barcode_from_file

    /**
     * This cast throws if the base class inflated any other binding type.
     */
    private val views get() = binding as CropImageBinding

    override fun setUpViews() {
        views.constraintLayout.applyInsets(5, true)
        views.toolbar.setNavigationOnClickListener {
            finish()
        }
        views.toolbar.inflateMenu(R.menu.menu_scan_file)
        views.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_toggle_torch -> {
                    true
                }
                R.id.action_rotate_right -> {
                    // MyCropImageView ignores this call until an image has been loaded.
                    views.cropImageView.rotateImage(90)
                    true
                }
                else -> ScanFileCallbacks(this, 0).onMenuItemClick(it)
            }
        }
        bindClick({ scanImage() }, views.button)

        // The button that scanImage disables is enabled again on the next finger lift, for example
        // after the crop frame is moved.
        views.cropImageView.eventChannel.receiveAsFlow()
            .filter { it.action == MotionEvent.ACTION_UP }
            .onEach { setScanEnabled(true) }
            .launchIn(lifecycleScope)

        // The isFinishing check stops a second item from starting another BarcodeActivity once
        // finish() has been called.
        resultFlow.asSharedFlow()
            .filter { !isFinishing }
            .onEach { openBarcodeResult(it) }
            .launchIn(lifecycleScope)

        // If launched from other apps with ACTION_SEND / ACTION_VIEW
        val intentUri: Uri? = when (intent?.action) {
            Intent.ACTION_SEND -> {
                // A missing type counts as not an image, so the picker opens instead.
                if ((intent.type ?: "").startsWith("image/")) {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                } else null
            }
            Intent.ACTION_VIEW -> {
                if ((intent.type ?: "").startsWith("image/")) intent?.data else null
            }
            else -> null
        }

        if (intentUri != null) {
            decodeFromUri(intentUri)
        } else {
            awaitingPick = true
            pickImageLauncher.launch("image/*")
        }
    }

    internal fun decodeFromUri(uri: Uri) {
        // imageUri is recorded before loading starts, so permissionLauncher can retry the same
        // image.
        imageUri = uri
        lifecycleScope.launch {
            views.cropImageView.setImageUriAsync(uri)
        }
    }

    internal fun openBarcodeResult(item: BarcodeItem) {
        BarcodeActivity.start(this, item, false)
        finish()
    }

    private fun scanImage() {
        showLoading(true)
        setScanEnabled(false)

        // Disposing the previous chain and clearing scanResult keeps a late result from an earlier
        // tap from overwriting this one.
        scanDisposable?.dispose()
        scanResult = null

        val cropImageView = views.cropImageView
        // Crop and decode off the main thread, deliver the result on it
        scanDisposable = Single.fromCallable { cropImageView.croppedImage }
            .map { bitmap -> bitmap.copy(Bitmap.Config.ARGB_8888, false) }
            .map { bitmap -> ScanResult.decode(bitmap) }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { scanResult = it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                showLoading(false)
                setScanEnabled(true)
                // Saved to the history as the settings say, then opened.
                ScanActionClickListener(this, 0).onClick(views.button)
            }, {
                // on error
                showLoading(false)
                setScanEnabled(true)
                // Any failure in cropping, copying or decoding ends here, and so does a null crop,
                // which makes fromCallable signal an error.
                Toast.makeText(this, R.string.no_code_found, Toast.LENGTH_SHORT).show()
            })
    }

    internal fun showLoading(loading: Boolean) {
        views.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        // INVISIBLE keeps the button's layout space, so the views don't shift while the progress
        // bar is showing.
        views.button.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    internal fun setScanEnabled(enabled: Boolean) {
        views.button.isEnabled = enabled
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a pending result from touching views after the activity is
        // destroyed.
        scanDisposable?.dispose()
    }
}
