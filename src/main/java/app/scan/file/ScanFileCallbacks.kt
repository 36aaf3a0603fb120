/*
 * Serves as both an activity-result callback and a toolbar menu listener, with mode choosing how a
 * result is read. Mode 0 receives a picked image Uri; other modes receive a permission map and
 * retry decoding the stored imageUri after a full grant. The select_image item clears awaitingPick
 * before relaunching the picker, so cancelling that later pick keeps the screen open.
 */
package app.scan.file

import android.net.Uri
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import app.binding.CropImageBinding
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.tabs.scan.file.ScanBarcodeFromFileActivity

class ScanFileCallbacks(private val activity: ScanBarcodeFromFileActivity, private val mode: Int) :
    ActivityResultCallback<Any?>, Toolbar.OnMenuItemClickListener {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                val uri = result as Uri?
                if (uri != null) {
                    activity.decodeFromUri(uri)
                }
                // A cancelled pick (null Uri) closes the screen only while awaitingPick is still
                // set, such as the first pick.
                if (uri == null && activity.awaitingPick) {
                    activity.finish()
                }
            }

            else -> {
                // Permission results: close the screen unless every permission was granted
                val results = result as Map<*, *>
                // Any false value finishes the activity, and the return skips the retry; an empty
                // map counts as fully granted.
                if (results.values.any { !(it as Boolean) }) {
                    activity.finish()
                    return
                }
                // With a null imageUri, nothing is retried.
                activity.imageUri?.let { activity.decodeFromUri(it) }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mode_freestyle -> {
                (activity.binding as CropImageBinding).cropImageView.setMode(4)
                true
            }
            R.id.mode_fixed -> {
                (activity.binding as CropImageBinding).cropImageView.setMode(1)
                true
            }
            R.id.select_image -> {
                activity.awaitingPick = false
                activity.pickImageLauncher.launch("image/*")
                true
            }
            else -> false
        }
    }
}
