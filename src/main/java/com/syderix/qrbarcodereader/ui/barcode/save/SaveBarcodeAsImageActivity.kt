/*
 * Draws the passed code at 1000 pixels, shows it, and writes it as a PNG when the save button is
 * pressed. The button is disabled when toBitmap returns null, which is why the click handler can
 * assert a bitmap. The file goes to the app's own Pictures folder and is named from the format and
 * date, so saving the same item again writes the same path.
 */
package com.syderix.qrbarcodereader.ui.barcode.save

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.barcode.BarcodeItem
import app.callbacks2.ProviderLambda
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.toBitmap
import java.io.File

/** Writes the code as a PNG file to the app's Pictures folder. */
class SaveBarcodeAsImageActivity : AppCompatActivity() {

    private val barcode by lazy { ProviderLambda(this, 1)() as BarcodeItem }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_barcode_as_image)
        val bitmap = barcode.toBitmap(1000)
        findViewById<ImageView>(R.id.barcodeImage).setImageBitmap(bitmap)
        val saveButton = findViewById<View>(R.id.saveButton)
        saveButton.isEnabled = bitmap != null
        saveButton.setOnClickListener {
            val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${barcode.format.name}_${barcode.date}.png")
            // PNG is lossless, so Bitmap.compress ignores the quality value 100 for it.
            file.outputStream().use { bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Toast.makeText(this, getString(R.string.barcode_saved_to, file.path), Toast.LENGTH_LONG).show()
        }
    }
}
