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
import utils.bindClick
import app.barcode.BarcodeItem
import base.BaseActivity
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ScanBarcodeFromFileActivity : BaseActivity<CropImageBinding>() {

    companion object {
        private val REQUIRED_PERMISSIONS =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private var scanDisposable : Disposable ?= null

    private val resultFlow =  MutableSharedFlow<BarcodeItem>()

    private var imageUri: Uri? = null
    private var scanResult: ScanResult? = null
    private var awaitingPick = true

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                decodeFromUri(it)
            } ?: run {
                // User canceled the picker; go back
                finish()
            }
        }

    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            if (granted.values.all { it }) {
                // With no image yet, the picker opens once; if an image is already chosen, it is
                // loaded again instead.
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

    override fun getLayoutId(): Int = R.layout.crop_image

    override fun setUpViews() {
        binding!!.rootView.applyInsets(5, true)
        binding!!.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding!!.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_toggle_torch -> {
                    true
                }
                R.id.action_rotate_right -> {
                    binding!!.cropImageView.rotateImage(90)
                    true
                }
                else -> false
            }
        }
        bindClick({ scanImage() }, binding!!.buttonScan)

        binding!!.cropImageView.eventChannel.receiveAsFlow()
            .filter { it.action == MotionEvent.ACTION_UP }
            .onEach { setScanEnabled(true) }
            .launchIn(lifecycleScope)

        // Results emitted after finish() has started are dropped, so one scan opens at most one
        // result screen.
        resultFlow.asSharedFlow()
            .filter { !isFinishing }
            .onEach { openBarcodeResult(it) }
            .launchIn(lifecycleScope)

        // If launched from other apps with ACTION_SEND / ACTION_VIEW
        val intentUri: Uri? = when (intent?.action) {
            Intent.ACTION_SEND -> {
                // A missing MIME type counts as empty and is rejected, so only shares typed
                // "image/..." are decoded.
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
            // No usable image came with the intent, so the picker opens; cancelling it closes this
            // screen.
            awaitingPick = true
            pickImageLauncher.launch("image/*")
        }
    }

    private fun decodeFromUri(uri: Uri) {
        imageUri = uri
        // The layout is set in setUpViews, so binding is non-null while this coroutine runs.
        lifecycleScope.launch {
            binding!!.cropImageView.setImageUriAsync(uri)
        }
    }

    private fun openBarcodeResult(item: BarcodeItem) {
        val intent = Intent(this, BarcodeActivity::class.java)
        intent.putExtra("BARCODE_KEY", item)
        intent.putExtra("IS_CREATED", false)
        startActivity(intent)
        finish()
    }

    private fun scanImage() {
        showLoading(true)
        setScanEnabled(false)

        // Cancels any earlier scan so only the latest crop can deliver a result.
        scanDisposable?.dispose()
        scanResult = null

        val cropImageView = binding!!.cropImageView
        // Crop and decode off the main thread, deliver the result on it
        scanDisposable = Single.fromCallable { cropImageView.croppedImage }
            .map { bitmap -> bitmap.copy(Bitmap.Config.ARGB_8888, false) }
            .map { bitmap -> ScanResult.decode(bitmap) }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { scanResult = it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showLoading(false)
                setScanEnabled(true)
                // emit is a suspend call, so it runs in a coroutine; the flow has no replay, so
                // the result is lost if nothing collects it.
                lifecycleScope.launch { resultFlow.emit(result.toBarcodeItem()) }
            }, {
                // on error
                showLoading(false)
                setScanEnabled(true)
                // Any failure in cropping, copying or decoding ends up here and shows the same "no
                // code found" message.
                Toast.makeText(this, R.string.no_code_found, Toast.LENGTH_SHORT).show()
            })
    }

    private fun showLoading(loading: Boolean) {
        binding!!.progressBarLoading.visibility = if (loading) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's space so the layout does not shift while
        // loading.
        binding!!.buttonScan.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    private fun setScanEnabled(enabled: Boolean) {
        binding!!.buttonScan.isEnabled = enabled
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the scan so its callbacks do not touch the binding of a destroyed activity.
        scanDisposable?.dispose()
    }
}
