// Stand-in for the code-scanner library's scanner (not served here). The camera is a device, so
// the preview frames come from an image the run hands it: previewFrame(bitmap), or the image file
// named by the system property "codescanner.frame"; with none the preview stays empty. While the
// preview runs, the frame goes to the library's decoder thread (decoding.BarcodeDecoder), which
// reads it with ZXing; after a decoded frame the preview stops until startPreview is called again.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import decoding.BarcodeDecoder
import decoding.DecodeTask

class CodeScanner(context: Context, private val view: CodeScannerView) {
    var decodeCallback: DecodeCallback? = null
    /**
     * A negative zoom becomes 0 here, where the library's setter throws IllegalArgumentException.
     */
    var zoom = 0
        set(value) { field = value.coerceAtLeast(0) }
    var isFlashEnabled = false
    /** Which camera the preview would use: 0 back, 1 front. */
    var camera = 0
    /** The formats the decoder reads. */
    var formats: List<BarcodeFormat> = BarcodeFormat.values().toList()

    private var decoder: BarcodeDecoder? = null
    @Volatile private var previewActive = false
    private var frame: Bitmap? = null

    init {
        System.getProperty("codescanner.frame")?.let { java.io.File(it).readBytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { previewFrame(it) }
    }

    /** A frame from the camera: shown in the preview and decoded while the preview runs. */
    fun previewFrame(image: Bitmap) {
        frame = image
        view.preview.setImageBitmap(image)
        if (previewActive) decoder?.decode(DecodeTask(image))
    }

    fun startPreview() {
        val running = decoder ?: BarcodeDecoder(decodeCallback) { state ->
            if (state == 4) previewActive = false
            true
        }.also { decoder = it; it.start() }
        running.reader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats))
        previewActive = true
        frame?.let { running.decode(DecodeTask(it)) }
    }

    fun stopPreview() {
        previewActive = false
    }

    fun releaseResources() {
        previewActive = false
        decoder?.shutdown()
        decoder = null
    }
}

/** The app's decode callback as the library holds it: the decoder reports to its target. */
class DecodeCallback(val target: Any)
