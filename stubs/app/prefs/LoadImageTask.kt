// Stand-in for the image-cropper library's background loader: reads the image behind a uri and
// hands it to the crop view on the main thread. The library's load callback is kept, not called.
package app.prefs

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import app.crop.CropImageView

class LoadImageTask(private val view: CropImageView, private val uri: Uri, callback: Any) : Runnable {
    override fun run() {
        try {
            val image = view.context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
                ?: error("Not an image: $uri")
            view.post { view.setLoadedImage(image) }
        } catch (e: Exception) {
            Log.w("LoadImageTask", "Cannot load $uri", e)
        }
    }
}
