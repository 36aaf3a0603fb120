// Stand-in for the code-scanner library's camera preview view (not served here): the camera is a
// device, so this view only holds the place of the preview.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
