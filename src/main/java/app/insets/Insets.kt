package app.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Pads the view by the system bars on the given sides (1 top, 2 left and right, 4 bottom); with consume the insets stop here. */
fun View.applyInsets(sides: Int, consume: Boolean) {
    // The starting padding is captured once, so each insets pass adds the bars to it instead of
    // growing the padding again.
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val side = { bit: Int, inset: Int -> if (sides and bit != 0) inset else 0 }
        // With sides 5 and a 24 px status bar, top becomes paddingTop + 24; left and right keep
        // their own padding.
        view.setPadding(left + side(2, bars.left), top + side(1, bars.top), right + side(2, bars.right), bottom + side(4, bars.bottom))
        if (consume) WindowInsetsCompat.CONSUMED else insets
    }
}
