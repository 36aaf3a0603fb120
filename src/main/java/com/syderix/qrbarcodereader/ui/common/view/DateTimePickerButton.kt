package com.syderix.qrbarcodereader.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.syderix.qrbarcodereader.ui.customviews.SFProRoundedW400TextView

/**
 * A button showing a date and time; ClickHandler case 1 opens the date-time picker for it.
 */
class DateTimePickerButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    class Binding(val dateText: SFProRoundedW400TextView)

    /**
     * The text view is built in code with no attributes and is the frame's only child.
     */
    val binding = Binding(SFProRoundedW400TextView(context, null))

    init {
        addView(binding.dateText)
    }
}
