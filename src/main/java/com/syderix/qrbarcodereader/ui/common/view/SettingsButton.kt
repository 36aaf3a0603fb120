package com.syderix.qrbarcodereader.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

/**
 * A settings row: a title and a switch.
 */
class SettingsButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(val title: TextView, val switchView: SwitchCompat)

    val binding = Binding(TextView(context), SwitchCompat(context))

    init {
        addView(binding.title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(binding.switchView)
    }
}
