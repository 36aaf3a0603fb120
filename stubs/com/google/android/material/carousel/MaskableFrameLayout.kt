// Stand-in for material's carousel MaskableFrameLayout (material 1.8+; the 1.4.0 in use lacks it): a
// FrameLayout whose b(layout, canvas) draws its children, as the real one does inside its mask clip.
package com.google.android.material.carousel

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout

class MaskableFrameLayout(context: Context) : FrameLayout(context) {
    private fun drawChildren(canvas: Canvas) = super.dispatchDraw(canvas)

    companion object {
        fun b(layout: MaskableFrameLayout, canvas: Canvas) = layout.drawChildren(canvas)
    }
}
