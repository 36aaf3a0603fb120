package com.syderix.qrbarcodereader.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.callbacks2.ClickHandler
import com.syderix.qrbarcodereader.ui.customviews.SFProRoundedW400TextView

/**
 * A button showing a date and time; a click opens the date-time picker (ClickHandler case 1).
 */
class DateTimePickerButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    class Binding(val dateText: SFProRoundedW400TextView)

    val binding = Binding(SFProRoundedW400TextView(context, null))

    init {
        addView(binding.dateText)
        setOnClickListener(ClickHandler(this, 1))
    }
}
