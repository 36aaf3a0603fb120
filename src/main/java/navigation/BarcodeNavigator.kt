package navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import barcode.BarcodeSchema
import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity

/** Opens the create screen for a schema, its form prefilled with text. */
object BarcodeNavigator {
    fun open(activity: FragmentActivity, schema: BarcodeSchema, text: String?) {
        activity.startActivity(
            Intent(activity, CreateBarcodeActivity::class.java)
                .putExtra("BARCODE_SCHEMA_KEY", schema.ordinal)
                .putExtra("DEFAULT_TEXT_KEY", text)
        )
    }
}
