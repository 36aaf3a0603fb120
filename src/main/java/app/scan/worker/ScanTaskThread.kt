/*
 * Picks its job from mode when started: 0 and 1 ping over the network, and any other value runs a
 * decoder loop that never ends on its own. The loop waits on the decoder's taskLock until
 * pendingTask is set, takes and clears it under that lock, and decodes it with the decoder's
 * reader outside the lock. It reports each step through BarcodeDecoder.updateState. A hit goes to
 * the ScanFragment behind the decoder's callback: either back to the calling activity as
 * SCAN_RESULT extras, or into the app's own dialog, history or result screen, depending on
 * settings. Only an interrupt during the wait stops the thread.
 */
package app.scan.worker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.dispatch.MultiTypeRunnable
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import data.BarcodeConverter
import app.data.SettingsKey
import app.extensions.settings
import decoding.BarcodeDecoder
import dialogs.ConfirmBarcodeDialog
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import java.io.IOException
import java.io.Serializable
import network.UrlPinger
import R.ScanFragment

// Mode 0 pings an ad URL built from a parameter map, mode 1 pings a single URL,
// mode 2 runs the barcode decoder loop.
class ScanTaskThread : Thread {
    /**
     * Holds a Map<String, String> for mode 0, a String for mode 1 and a BarcodeDecoder otherwise.
     * run casts it unchecked, so a mismatched type throws ClassCastException on this thread; the
     * map's generic types fail only when entries are read.
     */
    private val task: Any
    /**
     * Selects the branch in run: 0 and 1 take the ping paths, and every other value takes the
     * decoder loop.
     */
    private val mode: Int

    /**
     * Leaves the thread's name at its default; the caller must pair mode with a task of the
     * matching type.
     */
    constructor(task: Serializable, mode: Int) {
        this.task = task
        this.mode = mode
    }

    /**
     * Names the thread cs-decoder and fixes mode to 2, so run always takes the decoder loop for
     * this decoder.
     */
    constructor(decoderRunnable: BarcodeDecoder) : super("cs-decoder") {
        task = decoderRunnable
        mode = 2
    }

    override fun run() {
        when (mode) {
            0 -> {
                // Built before the try, so every catch below can put the URL in its log line.
                val pingUrl = buildPingUrl(task as Map<String, String>)
                try {
                    // The ad service is not rebuilt: its pinger opens no connection, so no ping
                    // reaches an address and the IOException path below logs it.
                    val urlConnection = UrlPinger(null).open(pingUrl)
                    try {
                        val responseCode: Int = urlConnection.responseCode
                        // Only 200 to 299 count as success: 204 logs nothing, while 301 or 500 log
                        // a warning.
                        if (responseCode < 200 || responseCode >= 300) {
                            Log.w(
                                "HttpUrlPinger",
                                java.lang.StringBuilder(
                                    pingUrl.length + 65
                                ).append("Received non-success response code ").append(responseCode)
                                    .append(" from pinging URL: ").append(pingUrl).toString()
                            )
                        }
                    } finally {
                        // Sits in finally, so the connection is released whether reading the code
                        // worked or threw; a thrown exception still reaches the outer catches.
                        urlConnection.disconnect()
                    }
                } catch (e: IndexOutOfBoundsException) {
                    // IndexOutOfBoundsException extends RuntimeException, so this catch must stay
                    // above the RuntimeException one to get its own message. A null message is
                    // logged as the text null.
                    val message = e.message
                    Log.w(
                        "HttpUrlPinger",
                        java.lang.StringBuilder(pingUrl.length + 32 + message.toString().length).append(
                            "Error while parsing ping URL: "
                        ).append(pingUrl).append(". ").append(message).toString(), e
                    )
                } catch (e: IOException) {
                    // The StringBuilder sizes are only capacity hints; a longer message just makes
                    // the builder grow.
                    val message = e.message
                    Log.w(
                        "HttpUrlPinger",
                        java.lang.StringBuilder(pingUrl.length + 27 + message.toString().length).append(
                            "Error while pinging URL: "
                        ).append(pingUrl).append(". ")
                            .append(message).toString(), e
                    )
                } catch (e: RuntimeException) {
                    // Catches any other unchecked failure from opening or reading, so the thread
                    // ends with a log line instead of an uncaught exception.
                    val message = e.message
                    Log.w(
                        "HttpUrlPinger",
                        java.lang.StringBuilder(pingUrl.length + 27 + message.toString().length).append(
                            "Error while pinging URL: "
                        ).append(pingUrl).append(". ")
                            .append(message).toString(), e
                    )
                }
            }
            // No try or logging here, so anything ping throws ends the thread uncaught.
            1 -> UrlPinger(null).ping(task as String)
            else -> {
                // Background priority, so decoding yields to the UI thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                // Each pass is one decode: mark state 2, wait for a task, decode it, deliver a
                // hit, then start over.
                while (true) {
                    BarcodeDecoder.updateState(task as BarcodeDecoder, 2)
                    var result: Result? = null
                    try {
                        while (true) {
                            // wait only returns after another thread calls notify on this same
                            // lock, after an interrupt, or after a spurious wake-up.
                            val lock = task.taskLock
                            // Take the pending task, or wait until one is posted
                            val current = synchronized(lock) {
                                val pending = task.pendingTask
                                // With nothing pending the block yields null after waking, so the
                                // loop re-reads pendingTask after every wake-up, spurious ones
                                // included.
                                if (pending == null) {
                                    try {
                                        (task.taskLock as java.lang.Object).wait()
                                    } catch (e: InterruptedException) {
                                        // An interrupt, whether it arrives during the wait or was
                                        // left set while decoding, marks state 5 and ends the
                                        // thread. synchronized is inline, so this return leaves
                                        // run itself.
                                        BarcodeDecoder.updateState(task, 5)
                                        return
                                    }
                                } else {
                                    // Clearing the task under the same lock means each posted task
                                    // is taken exactly once.
                                    task.pendingTask = null
                                }
                                pending
                            }
                            if (current != null) {
                                BarcodeDecoder.updateState(task, 3)
                                // Decoding holds no lock, so new tasks can be posted meanwhile; a
                                // ReaderException goes to the catch below.
                                result = current.decode(task.reader)
                                break
                            }
                        }
                    } catch (e: ReaderException) {
                        // A failed decode delivers nothing; the outer loop marks state 2 again and
                        // waits for the next task.
                        result = null
                    }
                    if (result != null) {
                        // Drops any task posted while this one was decoding, so the next pass
                        // waits for a fresh one.
                        task.pendingTask = null
                        // Delivery happens only when updateState returns true for state 4 and a
                        // callback is set; otherwise the result is dropped and the loop resumes.
                        if (BarcodeDecoder.updateState(task, 4)) {
                            val callback = task.callback
                            if (callback != null) {
                                // The callback's target must be a ScanFragment; requireActivity
                                // throws IllegalStateException once the fragment is detached.
                                val fragment = callback.target as ScanFragment
                                val intent = fragment.requireActivity().intent
                                // True when the hosting activity was started with the SCAN action;
                                // the result then goes back to the caller instead of into the
                                // app's own screens.
                                val fromLiveScan =
                                    intent != null && intent.action == "com.google.zxing.client.android.SCAN"
                                val barcodeFormat = result.barcodeFormat
                                val rawResultString = result.text
                                if (fromLiveScan) {
                                    if (fragment.settings().getBoolean(SettingsKey.VIBRATE, true)) {
                                        val activity = fragment.requireActivity()
                                        activity.runOnUiThread(MultiTypeRunnable(3, activity, fragment))
                                    }
                                    // Text and format are always set; the extras below are added
                                    // only when present, so rawBytes of length 0 adds no
                                    // SCAN_RESULT_BYTES.
                                    val intent = Intent().putExtra("SCAN_RESULT", rawResultString)
                                        .putExtra(
                                            "SCAN_RESULT_FORMAT",
                                            barcodeFormat.toString()
                                        )
                                    val rawBytes = result.rawBytes
                                    if (rawBytes != null && rawBytes.size > 0) {
                                        intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                                    }
                                    val resultMetadata = result.resultMetadata
                                    if (resultMetadata != null) {
                                        val orientation = resultMetadata[ResultMetadataType.ORIENTATION]
                                        if (orientation != null) {
                                            intent.putExtra(
                                                "SCAN_RESULT_ORIENTATION",
                                                orientation.toString()
                                            )
                                        }
                                        val ecLevel =
                                            resultMetadata[ResultMetadataType.ERROR_CORRECTION_LEVEL]
                                        if (ecLevel != null) {
                                            intent.putExtra(
                                                "SCAN_RESULT_ERROR_CORRECTION_LEVEL",
                                                ecLevel.toString()
                                            )
                                        }
                                        val upcEanExtension =
                                            resultMetadata[ResultMetadataType.UPC_EAN_EXTENSION]
                                        if (upcEanExtension != null) {
                                            intent.putExtra(
                                                "SCAN_RESULT_UPC_EAN_EXTENSION",
                                                upcEanExtension.toString()
                                            )
                                        }
                                        val byteSegments =
                                            resultMetadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                                        if (byteSegments != null) {
                                            // Segments are numbered from 0 in iteration order: two
                                            // segments give SCAN_RESULT_BYTE_SEGMENTS_0 and
                                            // SCAN_RESULT_BYTE_SEGMENTS_1.
                                            var index = 0
                                            for (value in byteSegments) {
                                                intent.putExtra(
                                                    "SCAN_RESULT_BYTE_SEGMENTS_$index",
                                                    value
                                                )
                                                index++
                                            }
                                        }
                                    }
                                    val activity = fragment.requireActivity()
                                    // RESULT_OK and the extras go to whoever started the activity,
                                    // then finish closes it; this thread still loops back to wait
                                    // for tasks.
                                    activity.setResult(android.app.Activity.RESULT_OK, intent)
                                    activity.finish()
                                } else {
                                    if (fragment.settings().getBoolean(
                                            SettingsKey.CONTINUOUS_SCANNING,
                                            false
                                        )
                                    ) {
                                        // In continuous mode, a repeat of the last barcode (the
                                        // same format instance and equal text) is skipped. With no
                                        // lastBarcode the format is compared with null and never
                                        // matches.
                                        if (barcodeFormat === fragment.lastBarcode?.format &&
                                            rawResultString == fragment.lastBarcode?.text
                                        ) {
                                            fragment.continueScanning(false)
                                            // continue targets the outer loop, since the inner one
                                            // was left by break; the repeat gets no runnable,
                                            // dialog or history entry.
                                            continue
                                        }
                                    }
                                    // Both paths post this MultiTypeRunnable to the UI thread only
                                    // while the VIBRATE setting is on, which defaults to true.
                                    if (fragment.settings().getBoolean(SettingsKey.VIBRATE, true)) {
                                        fragment.requireActivity().runOnUiThread(
                                            MultiTypeRunnable(3,
                                                fragment.requireActivity(), fragment
                                            )
                                        )
                                    }
                                    val barcodeItem = BarcodeConverter.fromResult(result)
                                    // Manual confirmation wins. Next, saving to history (default
                                    // on) or continuous scanning sends the item to
                                    // handleScannedBarcode. BarcodeActivity opens only when all
                                    // three are off. With default settings the item goes to
                                    // handleScannedBarcode.
                                    if (fragment.settings().getBoolean(
                                            SettingsKey.CONFIRM_SCANS_MANUALLY, false
                                        )
                                    ) {
                                        val dialog = ConfirmBarcodeDialog()
                                        val bundle = Bundle()
                                        bundle.putSerializable("BARCODE_FORMAT_MESSAGE_ID_KEY", barcodeItem)
                                        dialog.arguments = bundle
                                        // Back presses and outside touches will not dismiss the
                                        // dialog.
                                        dialog.isCancelable = false
                                        dialog.show(fragment.childFragmentManager, "")
                                    } else if (fragment.settings()
                                            .getBoolean(SettingsKey.SAVE_SCANNED_BARCODES_TO_HISTORY, true)
                                        || fragment.settings()
                                            .getBoolean(SettingsKey.CONTINUOUS_SCANNING, false)
                                    ) {
                                        fragment.handleScannedBarcode(barcodeItem)
                                    } else {
                                        BarcodeActivity.start(fragment.requireActivity(), barcodeItem, false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Appends each entry, encoded, after the base URL's existing query in the map's key order: for
     * example, "a" to "x y" adds &a=x%20y. An empty map yields just the base URL.
     */
    private fun buildPingUrl(parameters: Map<String, String>): String {
        val builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon()
        for (key in parameters.keys) {
            builder.appendQueryParameter(key, parameters.get(key))
        }
        return builder.build().toString()
    }
}
