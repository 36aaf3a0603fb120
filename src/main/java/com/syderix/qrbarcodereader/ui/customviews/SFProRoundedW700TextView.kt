/*
 * An open text view that loads its typeface from a font resource through ResourcesCompat at
 * creation and turns off extra font padding.
 */
package com.syderix.qrbarcodereader.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

open class SFProRoundedW700TextView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set, 0) {

    init {
        typeface = ResourcesCompat.getFont(context, 2131296257)
        includeFontPadding = false
    }


}
