package app.extensions

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.purchases.PurchaseType

/** Opens the store (ui.ds.DirectStoreActivity, named here so this file needs no store class to build). */
fun FragmentActivity.purchase(type: PurchaseType) = startActivity(
    Intent().setClassName(this, "com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity").putExtra("ARG_DS_TYPE", type.name)
)
