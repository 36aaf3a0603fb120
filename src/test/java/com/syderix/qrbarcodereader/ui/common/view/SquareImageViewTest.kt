/*
 * Checks that SquareImageView sets its measured height to its width, even when the height spec is
 * an exact 120.
 */
package com.syderix.qrbarcodereader.ui.common.view

import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SquareImageViewTest {
    @Test
    fun heightFollowsWidth() {
        val view = SquareImageView(RuntimeEnvironment.getApplication(), null)
        view.measure(
            MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY)
        )
        // A view 300 wide with an exact height of 120 still measures 300 tall.
        assertEquals(300, view.measuredHeight)
    }
}
