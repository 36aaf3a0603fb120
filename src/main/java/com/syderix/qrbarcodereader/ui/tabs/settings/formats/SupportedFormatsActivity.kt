/*
 * Lists every BarcodeFormat in a RecyclerView whose adapter binds each row's FormatViewHolder to
 * the format at that position.
 */
package com.syderix.qrbarcodereader.ui.tabs.settings.formats

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.callbacks2.ClickHandler
import androidx.recyclerview.widget.RecyclerView
import app.formats.FormatViewHolder
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R

/** One checkable row per zxing format; the decoder reads only the checked ones. */
class SupportedFormatsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supported_formats)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ClickHandler(this, 9))
        // values() returns the constants in declaration order, so the row order follows the enum
        // and a position indexes the array directly.
        val formats = BarcodeFormat.values()
        findViewById<RecyclerView>(R.id.formatsList).adapter = object : RecyclerView.Adapter<FormatViewHolder>() {
            override fun getItemCount() = formats.size

            // attachToRoot is false because the RecyclerView adds the row view itself.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                FormatViewHolder(layoutInflater.inflate(R.layout.item_format, parent, false))

            override fun onBindViewHolder(holder: FormatViewHolder, position: Int) = holder.bind(formats[position])
        }
    }
}
