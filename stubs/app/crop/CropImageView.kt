// Stand-in for the image-cropper library's crop view (no served cropper fits the build's androidx
// versions): shows an image loaded from a uri, keeps a crop frame over it (corners drag in mode 4,
// the whole frame moves in mode 1), rotates the image and returns the framed part as a bitmap.
package app.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import app.prefs.LoadImageTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "crop-loader").apply { isDaemon = true } }

    // The frame in fractions of the image's width and height.
    private val frame = RectF(0f, 0f, 1f, 1f)
    private var mode = 4
    private var frameScale = 1f
    private var corner = -1
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.rgb(33, 150, 243) }

    private val bitmap get() = (drawable as? BitmapDrawable)?.bitmap

    val croppedImage: Bitmap
        get() {
            // With no image this throws, where the library's getCroppedImage gives null.
            val source = bitmap ?: error("No image loaded")
            val left = (frame.left * source.width).toInt()
            val top = (frame.top * source.height).toInt()
            return Bitmap.createBitmap(source, left, top,
                ((frame.right * source.width).toInt() - left).coerceAtLeast(1),
                ((frame.bottom * source.height).toInt() - top).coerceAtLeast(1))
        }

    fun setImageUriAsync(uri: Uri) {
        executor.submit(LoadImageTask(this, uri, this))
    }

    /** Shows a loaded image with a new frame, centred and [frameScale] of the image's size. */
    fun setLoadedImage(image: Bitmap) {
        val margin = (1f - frameScale) / 2
        frame.set(margin, margin, 1f - margin, 1f - margin)
        setImageBitmap(image)
    }

    /** 4: each corner drags on its own; 1: the frame keeps its size and moves. */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /** The next image's frame size as a share of the image; 0 or less means the whole image. */
    fun setInitialFrameScale(scale: Float) {
        frameScale = if (scale > 0f) scale.coerceAtMost(1f) else 1f
    }

    open fun rotateImage(degrees: Int) {
        val source = bitmap ?: return
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.width, source.height,
            Matrix().apply { postRotate(degrees.toFloat()) }, true))
        // The frame turns with the image, a quarter turn clockwise at a time.
        repeat((degrees / 90 % 4 + 4) % 4) { frame.set(1 - frame.bottom, frame.left, 1 - frame.top, frame.right) }
        invalidate()
    }

    // Where the image shows in this view.
    private fun imageRect(): RectF? {
        val source = bitmap ?: return null
        return RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()).also {
            imageMatrix.mapRect(it)
            it.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = imageRect() ?: return
        canvas.drawRect(image.left + frame.left * image.width(), image.top + frame.top * image.height(),
            image.left + frame.right * image.width(), image.top + frame.bottom * image.height(), paint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val image = imageRect() ?: return super.onTouchEvent(event)
        event ?: return false
        val x = (event.x - image.left) / image.width()
        val y = (event.y - image.top) / image.height()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The nearest corner: 0 top left, 1 top right, 2 bottom left, 3 bottom right.
                val corners = listOf(frame.left to frame.top, frame.right to frame.top, frame.left to frame.bottom, frame.right to frame.bottom)
                corner = corners.indices.minByOrNull { (corners[it].first - x).let { d -> d * d } + (corners[it].second - y).let { d -> d * d } }!!
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY
                if (mode == 4) {
                    if (corner % 2 == 0) frame.left = (frame.left + dx).coerceIn(0f, frame.right - 0.05f)
                    else frame.right = (frame.right + dx).coerceIn(frame.left + 0.05f, 1f)
                    if (corner < 2) frame.top = (frame.top + dy).coerceIn(0f, frame.bottom - 0.05f)
                    else frame.bottom = (frame.bottom + dy).coerceIn(frame.top + 0.05f, 1f)
                } else {
                    frame.offset(dx.coerceIn(-frame.left, 1f - frame.right), dy.coerceIn(-frame.top, 1f - frame.bottom))
                }
                invalidate()
            }
        }
        lastX = x
        lastY = y
        return true
    }
}
