package com.syderix.qrbarcodereader.ui.barcode

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.barcode.BarcodeItem

/**
 * The barcode screen, where every scan, create and history tap ends.
 */
class BarcodeActivity : AppCompatActivity() {

    companion object {
        const val BARCODE_KEY = "BARCODE_KEY"
        const val IS_CREATED = "IS_CREATED"

        fun start(activity: Activity, barcode: BarcodeItem, isCreated: Boolean) {
            activity.startActivity(
                Intent(activity, BarcodeActivity::class.java)
                    .putExtra(BARCODE_KEY, barcode)
                    .putExtra(IS_CREATED, isCreated)
            )
        }
    }
}
