package app.extensions

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.purchases.PurchaseType
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity

/** Opens the store. */
fun FragmentActivity.purchase(type: PurchaseType) = startActivity(
    Intent(this, DirectStoreActivity::class.java).putExtra("ARG_DS_TYPE", type.name)
)
