package com.syderix.qrbarcodereader.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.callbacks2.ClickHandler
import com.syderix.qrbarcodereader.R
import utils.bindClick
import views.SettingsRadioButtonBinding

class SettingsRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, -1) {

    val binding = SettingsRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        context.obtainStyledAttributes(attrs, R.styleable.SettingsRadioButton).apply {
            // A missing title becomes an empty string rather than null.
            binding.title.text = getString(R.styleable.SettingsRadioButton_text).orEmpty()
            // The divider defaults to shown; when off it stays INVISIBLE, so
            // it keeps its space in the layout.
            binding.divider.visibility = if (getBoolean(R.styleable.SettingsRadioButton_isDelimiterVisible, true)) View.VISIBLE else View.INVISIBLE
            recycle()
        }

        // A tap anywhere on the row checks the radio button, but tapping again never unchecks it.
        bindClick(ClickHandler(this, 3)::onClick, binding.root)
    }

    fun setChecked(value: Boolean) {
        binding.radioButton.isChecked = value
    }

    fun setCheckedChangedListener(listener: (Boolean) -> Unit) {
        binding.radioButton.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}
