/*
 * Looks up the row's three views once, when the binding is built, so callers read them as fields.
 * inflate builds the row unattached and adds it to parent only when asked.
 */
package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syderix.qrbarcodereader.R

/** View binding of layout_settings_radio_button: a SettingsRadioButton's title, radio button and divider. */
class SettingsRadioButtonBinding(private val rootView: View) : ViewBinding {
    val title: TextView = rootView.findViewById(R.id.title)
    val radioButton: RadioButton = rootView.findViewById(R.id.radioButton)
    val divider: View = rootView.findViewById(R.id.divider)

    override fun getRoot() = rootView

    companion object {
        /**
         * The inflater is always told not to attach, so it returns the row view itself rather than
         * the parent; addView then appends it as parent's last child.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            SettingsRadioButtonBinding(inflater.inflate(R.layout.layout_settings_radio_button, parent, false)
                .also { if (attachToParent) parent.addView(it) })
    }
}
