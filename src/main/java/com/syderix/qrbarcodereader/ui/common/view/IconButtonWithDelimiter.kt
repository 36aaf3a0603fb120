package com.syderix.qrbarcodereader.ui.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * A row of the create tab's type list: an icon and a label, given in the layout.
 */
class IconButtonWithDelimiter(context: Context, attrs: AttributeSet?) : IconButton(context, attrs)
