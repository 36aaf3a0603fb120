/*
 * Handles direct-store clicks by mode. Mode 0 closes the store, and when the activity's type is
 * ON_BOARDING it first shows an interstitial and closes in its callback. Mode 1 opens the terms
 * page, and any other mode opens the privacy page.
 */
package app.ui.directstore

import android.view.View
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity
import utils.openWebUrl

class DirectStoreClickListener(private val activity: DirectStoreActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (activity.type == "ON_BOARDING") {
                    activity.adManager.showInterstitial(activity) {
                        activity.finishOrReturnToMain()
                    }
                } else {
                    activity.finishOrReturnToMain()
                }
            }
            1 -> openWebUrl(activity, "https://app-team.example/terms.html", "Terms")
            else -> openWebUrl(activity, "https://app-team.example/privacy.html", "Privacy")
        }
    }
}
