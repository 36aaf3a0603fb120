/*
 * Builds one row per label in R.array.create_qr_types and gives each row a
 * CreateQrCodeClickListener with its index.
 */
package com.syderix.qrbarcodereader.ui.tabs.create.qr

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.barcode.CreateQrCodeClickListener
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.common.view.IconButtonWithDelimiter

/** The list of QR code types; each row opens the create screen for its schema. */
class CreateQrCodeAllActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_list)
        val list = findViewById<LinearLayout>(R.id.list)
        resources.getStringArray(R.array.create_qr_types).forEachIndexed { position, label ->
            list.addView(IconButtonWithDelimiter(this, null).apply {
                text = label
                setPadding(48, 48, 48, 48)
                // The listener receives only the position, so the array's order decides which
                // index each label's click passes on. Inserting a label shifts the index of every
                // later row.
                setOnClickListener(CreateQrCodeClickListener(this@CreateQrCodeAllActivity, position))
            })
        }
    }
}
