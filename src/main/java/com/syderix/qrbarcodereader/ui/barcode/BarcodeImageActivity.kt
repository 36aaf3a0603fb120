/*
 * Shows the code large, with its text, under a toolbar whose navigation button goes to
 * ClickHandler and whose menu goes to MultiTypeListener. onCreate must set the content view before
 * Views looks up the toolbar. It also reads the window brightness before any menu item can change
 * it.
 */
package com.syderix.qrbarcodereader.ui.barcode

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.barcode.BarcodeItem
import app.callbacks2.ClickHandler
import app.callbacks2.ProviderLambda
import app.dispatch.MultiTypeListener
import com.syderix.qrbarcodereader.R

/** The code full size, with the brightness items of the barcode screen (MultiTypeListener kind 6). */
class BarcodeImageActivity : AppCompatActivity() {

    class Views(activity: Activity) {
        val toolbar: Toolbar = activity.findViewById(R.id.toolbar)
    }

    lateinit var binding: Views
    var originalBrightness = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_image)
        binding = Views(this)
        originalBrightness = window.attributes.screenBrightness
        // The provider's result is cast, so it must give a BarcodeItem or onCreate throws.
        val barcode = ProviderLambda(this, 0)() as BarcodeItem
        // 1000 by 1000 pixels. A null from toBitmap leaves the image empty.
        findViewById<ImageView>(R.id.barcodeImage).setImageBitmap(barcode.toBitmap(1000))
        findViewById<TextView>(R.id.barcodeText).text = barcode.text
        binding.toolbar.inflateMenu(R.menu.menu_barcode_image)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 0))
        binding.toolbar.setOnMenuItemClickListener(MultiTypeListener(this, 6))
    }
}
