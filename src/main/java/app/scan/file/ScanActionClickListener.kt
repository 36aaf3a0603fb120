/*
 * Handles clicks in one of two ways, chosen by mode. Mode 0 turns the activity's current scan
 * result into a barcode item and opens the result screen. When the history setting is on (it
 * defaults to true), the item is first inserted on the IO dispatcher inside the activity's
 * lifecycle scope. Any other mode closes the activity.
 */
package app.scan.file

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.data.BarcodeDaoImpl
import app.data.SettingsKey
import app.data.ScanResultMapper
import app.extensions.settings
import common.ErrorLogger
import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanActionClickListener(private val activity: ScanBarcodeFromFileActivity, private val mode: Int) :
    View.OnClickListener {


    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // With no scan result yet, the click does nothing.
                val scanResult = activity.scanResult ?: return
                val barcodeItem = ScanResultMapper.toBarcodeItem(scanResult)
                val prefs = activity.settings()
                val shouldSaveHistory = prefs.getBoolean(SettingsKey.SAVE_SCANNED_BARCODES_TO_HISTORY, true)
                if (!shouldSaveHistory) {
                    // Open the result screen without saving it
                    activity.openBarcodeResult(barcodeItem)
                } else {
                    // Save to history first, then open with the returned id
                    activity.showLoading(true)
                    activity.lifecycleScope.launch {
                        try {
                            val id = withContext(Dispatchers.IO) {
                                BarcodeDaoImpl.of(activity).insert(barcodeItem)
                            }
                            // The result screen receives the id returned by the insert, not the
                            // item's unsaved id.
                            val insertedItem = barcodeItem.copy(id = id)
                            activity.openBarcodeResult(insertedItem)
                        } catch (e: Exception) {
                            // On failure the loading indicator is hidden and nothing opens; on
                            // success it stays shown while the result screen opens.
                            activity.showLoading(false)
                            ErrorLogger.log(e)
                        }
                    }
                }
            }

            else -> activity.finish()
        }
    }
}
