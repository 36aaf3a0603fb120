/*
 * Shows a dialog offering premium. The positive button starts DirectStoreActivity with the
 * placement's enum name under ARG_DS_TYPE, and cancel only closes the dialog.
 */
package premium

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity
import com.syderix.qrbarcodereader.R
import placement.PremiumPlacement

/** Offers premium; accepting opens the store with the placement as its type. */
object PremiumDialog {
    /**
     * The activity is the context for both the dialog and the started store, so it must still be
     * alive when the button is tapped.
     */
    fun show(activity: FragmentActivity, placement: PremiumPlacement) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.premium_message)
            .setPositiveButton(R.string.premium_go) { _, _ ->
                activity.startActivity(
                    Intent(activity, DirectStoreActivity::class.java)
                        .putExtra("ARG_DS_TYPE", placement.name)
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
