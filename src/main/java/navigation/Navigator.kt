package navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity

/** Screens that open the store, named as its ARG_DS_TYPE. */
enum class Destination { SCANNER }

object Navigator {
    fun open(activity: FragmentActivity, destination: Destination) {
        // The name is sent, so renaming a constant changes the ARG_DS_TYPE value.
        activity.startActivity(Intent(activity, DirectStoreActivity::class.java).putExtra("ARG_DS_TYPE", destination.name))
    }
}
