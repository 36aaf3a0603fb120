// Stand-in for the image-cropper library's crop view, under the name the app uses.
package app.crop

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    open fun rotateImage(degrees: Int) {
        rotation = (rotation + degrees) % 360
    }
}
