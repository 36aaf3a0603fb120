/*
 * Handles clicks on the export screen: action 0 finishes the activity, and any other code requests
 * ExportHistoryActivity.PERMISSIONS through PermissionUtils.
 */
package app.export

import android.view.View
import com.syderix.qrbarcodereader.ui.tabs.history.export.ExportHistoryActivity
import util.PermissionUtils

class ExportHistoryClickListener(
    private val activity: ExportHistoryActivity,
    // 0 closes the screen, anything else requests the permissions
    private val action : Int ) : View.OnClickListener {


    override fun onClick(view: View?) {
        if(action==0){

            activity.finish()

        }else {
            // Any nonzero action, not only 1, takes this branch.
            PermissionUtils.request(
                activity,ExportHistoryActivity.PERMISSIONS
            )
        }

    }

}
