package app.formats

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickHandler
import app.data.SettingsKey
import app.extensions.settings
import com.google.zxing.BarcodeFormat
import com.syderix.qrbarcodereader.R

/**
 * A row of the supported formats screen (item_format): the format's name and a check box saved
 * under SettingsKey.format; a click on the row toggles the box through ClickHandler(this, 8).
 */
class FormatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class Binding(view: View) {
        val title: TextView = view.findViewById(R.id.title)
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
    }

    val binding = Binding(view)

    init {
        view.setOnClickListener(ClickHandler(this, 8))
    }

    fun bind(format: BarcodeFormat) {
        val settings = itemView.context.settings()
        val key = SettingsKey.format(format)
        binding.title.setText(format.stringId)
        // Clear the listener before setting isChecked. Otherwise restoring a recycled row would
        // write its state under the previous format's key.
        binding.checkBox.setOnCheckedChangeListener(null)
        // A format that was never saved counts as enabled.
        binding.checkBox.isChecked = settings.getBoolean(key, true)
        // Each change is saved at once with apply(), under this row's format key.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            settings.edit().putBoolean(key, isChecked).apply()
        }
    }
}
