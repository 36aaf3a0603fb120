/*
 * Passes a scan error to the activity's showError extension.
 */
package scan

import android.app.Activity
import app.extensions.showError

object ScanFeedback {
    @JvmStatic
    fun showError(activity: Activity, error: Throwable) = activity.showError(error)
}
