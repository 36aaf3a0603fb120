// Stand-in for material's CanvasCompat.CanvasOperation (material 1.5+; the CanvasCompat of the 1.4.0
// in use lacks it): a drawing step run on a canvas.
package com.google.android.material.canvas

import android.graphics.Canvas

fun interface CanvasOperation { fun run(canvas: Canvas) }
