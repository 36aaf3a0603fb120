/*
 * Fills the list layout with one row per fixed barcode format, and a click on a row starts
 * CreateBarcodeActivity with that format and schema OTHER.
 */
package com.syderix.qrbarcodereader.ui.tabs.create.barcode

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat.*
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.common.view.IconButtonWithDelimiter
import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity

/** The list of the other barcode formats zxing writes; each row opens the text form in its format. */
class CreateBarcodeAllActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_list)
        val list = findViewById<LinearLayout>(R.id.list)
        listOf(AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, PDF_417, UPC_A, UPC_E)
            .forEach { format ->
                list.addView(IconButtonWithDelimiter(this, null).apply {
                    // The row's label is the enum constant's name, such as EAN_13; the padding of
                    // 48 is in pixels.
                    text = format.name
                    setPadding(48, 48, 48, 48)
                    setOnClickListener {
                        startActivity(
                            Intent(this@CreateBarcodeAllActivity, CreateBarcodeActivity::class.java)
                                .putExtra("BARCODE_FORMAT_KEY", format.ordinal)
                                .putExtra("BARCODE_SCHEMA_KEY", BarcodeSchema.OTHER.ordinal)
                        )
                    }
                })
            }
    }
}
