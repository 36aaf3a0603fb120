package com.syderix.qrbarcodereader.ui.tabs.scan.file

import app.crop.CropImageView
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kotlinx.coroutines.channels.Channel

class MyCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : CropImageView(context, attrs) {

    // Every touch on the crop view is forwarded to whoever collects this channel
    val eventChannel = Channel<MotionEvent>(Channel.UNLIMITED)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the channel ends any flow collecting it, so no touch is queued after the view
        // leaves the window.
        eventChannel.cancel()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        // UNLIMITED capacity means trySend never fails for lack of room; it only fails once the
        // channel is cancelled. A copy is queued, as the framework recycles the event after
        // dispatch.
        eventChannel.trySend(MotionEvent.obtain(event))
        return super.onTouchEvent(event)
    }

    override fun rotateImage(degrees: Int) {
        // Skips rotation while no image is loaded yet, so the rotate menu action does nothing
        // before an image is set.
        if (drawable == null) return
        super.rotateImage(degrees)
    }
}
