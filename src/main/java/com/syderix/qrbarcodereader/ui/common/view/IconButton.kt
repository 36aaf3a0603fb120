package com.syderix.qrbarcodereader.ui.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A grid action of the barcode screen: its icon above its label, both given in the layout.
 */
open class IconButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
