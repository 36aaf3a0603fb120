/*
 * Builds an alert showing the scanned text. Its buttons call back into the parent ScanFragment,
 * either to handle the code or to restart scanning.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.barcode.BarcodeItem
import com.syderix.qrbarcodereader.R
import R.ScanFragment

/** Asks whether to use a scanned code (manual confirmation); shown by the scan tab. */
class ConfirmBarcodeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when the dialog was created without arguments, and the item must
        // be stored under this key.
        val item = requireArguments().getSerializable("BARCODE_FORMAT_MESSAGE_ID_KEY") as BarcodeItem
        // The dialog must be shown from ScanFragment's child fragment manager, or this cast fails.
        val fragment = requireParentFragment() as ScanFragment
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.scan_confirm_title)
            .setMessage(item.text)
            .setPositiveButton(R.string.scan_confirm) { _, _ -> fragment.handleScannedBarcode(item) }
            .setNegativeButton(R.string.scan_reject) { _, _ -> fragment.restartScanning(false) }
            .create()
    }
}
