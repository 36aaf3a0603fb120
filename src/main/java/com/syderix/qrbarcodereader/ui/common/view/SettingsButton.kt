package com.syderix.qrbarcodereader.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.callbacks2.ClickHandler
import app.extensions.settings
import com.syderix.qrbarcodereader.R

/**
 * A settings row: a title and a switch. A row with a settingsKey shows its switch, saved in the
 * settings store under that key (defaultChecked while unset), and a click on the row toggles it
 * through ClickHandler(this, 2); a row without a key hides the switch and its owner handles
 * the click.
 */
class SettingsButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(val title: TextView, val switchView: SwitchCompat)

    val binding = Binding(TextView(context), SwitchCompat(context))

    init {
        gravity = Gravity.CENTER_VERTICAL
        /**
         * Zero width with weight 1 gives the title all the space left over, keeping the switch at
         * the end of the row.
         */
        addView(binding.title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(binding.switchView)
        /**
         * Attributes come only from the layout. A row built in code with null attrs has no key, so
         * its switch is hidden.
         */
        context.obtainStyledAttributes(attrs, R.styleable.SettingsButton).apply {
            binding.title.text = getString(R.styleable.SettingsButton_text)
            val key = getString(R.styleable.SettingsButton_settingsKey)
            if (key == null) binding.switchView.visibility = GONE
            else {
                val settings = context.settings()
                // The stored value wins. defaultChecked, false when absent, is used only while the
                // key is unset.
                binding.switchView.isChecked =
                    settings.getBoolean(key, getBoolean(R.styleable.SettingsButton_defaultChecked, false))
                // Every change, whether from a click or a toggle, is written at once; apply saves
                // in the background.
                binding.switchView.setOnCheckedChangeListener { _, isChecked ->
                    settings.edit().putBoolean(key, isChecked).apply()
                }
                setOnClickListener(ClickHandler(this@SettingsButton, 2))
            }
            // The typed array must be returned once it has been read.
            recycle()
        }
    }
}
