package R

import android.widget.Toast
import app.ads.AdManager
import app.barcode.BarcodeItem
import app.billing.BillingManager
import app.binding.FragmentScanBarcodeFromCameraBinding
import app.callbacks.DispatchLambda
import app.callbacks2.ActionLambda
import app.data.BarcodeDaoImpl
import app.data.SettingsKey
import app.extensions.settings
import app.extensions.showError
import base.BaseFragment
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** The scan tab: camera preview, zoom, torch, scan-from-file and premium buttons. */
class ScanFragment : BaseFragment<FragmentScanBarcodeFromCameraBinding>() {

    /**
     * Set by BaseApplication.inject, matched by declared type; reading it before injection throws.
     */
    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Created in onViewReady; onResume and onPause read it and throw if that has not run first.
     */
    lateinit var codeScanner: CodeScanner

    /**
     * The zoom bar runs from 0 to this value.
     */
    val maxProgress = 100
    val seekStep = 10
    var currentToast: Toast? = null

    /** The last code handled, which continuous scanning does not handle again while it stays in view. */
    var lastResult: BarcodeItem? = null
    val lastBarcode get() = lastResult

    /**
     * Cleared in onDestroy, which drops pending saves and restarts so none of them calls into a
     * destroyed fragment.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutResId() = R.layout.fragment_scan_barcode_from_camera

    override fun onViewReady() {
        val binding = binding as FragmentScanBarcodeFromCameraBinding
        codeScanner = CodeScanner(requireContext(), binding.scannerView)
        // The decoder thread (ScanTaskThread) reports each code to this fragment.
        codeScanner.decodeCallback = DecodeCallback(this)
        binding.seekBar.max = maxProgress
        binding.seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))
        // ScannerControlListener's actions: 0 scan a file, 1 zoom in, 2 zoom out, 3 store, 4 torch.
        listOf(binding.scanFileView, binding.increaseZoomView, binding.decreaseZoomView, binding.ivPremium, binding.torchView)
            .forEachIndexed { action, view -> view.setOnClickListener(ScannerControlListener(this, action)) }
        // The fragment is the owner, so updates stop once it is destroyed.
        billingManager.purchasedLiveData.observe(this) { DispatchLambda(this, 10)(it) }
    }

    override fun onResume() {
        super.onResume()
        // Camera and formats are read on every resume, so changes made in settings apply on
        // return.
        codeScanner.camera = settings().getInt(SettingsKey.CAMERA, 0)
        // A format never set counts as on; switching all of them off leaves the list empty.
        codeScanner.formats = BarcodeFormat.values().filter { settings().getBoolean(SettingsKey.format(it), true) }
        codeScanner.startPreview()
    }

    override fun onPause() {
        // The camera is let go on every pause and opened again by startPreview in onResume.
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** Saves the code when the settings say so (a stored duplicate keeps its row), then goes on with its id. */
    fun handleScannedBarcode(item: BarcodeItem) {
        val dao = BarcodeDaoImpl.of(requireContext())
        val settings = settings()
        // With history saving off nothing is written and the item's own id goes on, 0 for one
        // never stored.
        val id = if (!settings.getBoolean(SettingsKey.SAVE_SCANNED_BARCODES_TO_HISTORY, true)) Single.just(item.id)
        else dao.save(item, settings.getBoolean(SettingsKey.DO_NOT_SAVE_DUPLICATES, false))
        // The database work runs on the io thread; the id or the error comes back on the main
        // thread, where views and toasts can be touched.
        disposables.add(id.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ActionLambda(2, this, item)(it) }, { showError(it) }))
    }

    /** Starts the preview again a moment later, first telling the user when showToast is set. */
    fun restartScanning(showToast: Boolean) {
        // The wait ends on the main thread, and because it is in disposables, onDestroy cancels
        // it.
        disposables.add(Completable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(ToastRunnable(showToast, this)))
    }

    fun continueScanning(showToast: Boolean) = restartScanning(showToast)
}
