/*
 * Optionally replaces the fragment's current toast with the camera-frame message, then always
 * posts UiRunnable(fragment, 3) to the activity's UI thread.
 */
package R

import io.reactivex.functions.Action
import android.widget.Toast
import com.syderix.qrbarcodereader.R
import runnables.UiRunnable

class ToastRunnable(private val showToast: Boolean, private val fragment: ScanFragment) : Action {
    override fun run() {
        with(fragment) {
            if (showToast) {
                // Cancelling the previous toast first keeps repeated calls from stacking messages.
                currentToast?.cancel()
                currentToast = Toast.makeText(requireActivity(), R.string.message_camera_frame, Toast.LENGTH_SHORT)
                currentToast?.show()
            }
            requireActivity().runOnUiThread(UiRunnable(fragment, 3))
        }
    }
}
