// Stand-in for the code-scanner library's camera preview view (not served here): the camera is a
// device, so the preview shows the frame image that CodeScanner is handed, or stays empty.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class CodeScannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val preview = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
}
