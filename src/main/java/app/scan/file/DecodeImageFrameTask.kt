/*
 * Resets the crop view's initial frame scale and hands a LoadImageTask for the Uri to the crop
 * view's own executor.
 */
package app.scan.file

import android.net.Uri
import base.BaseActivity
import app.binding.CropImageBinding
import app.prefs.LoadImageTask
import app.wrapper.TaggedWrapper

fun BaseActivity.decodeImageFrame(uri: Uri) {
    // Throws ClassCastException if this activity's binding is not a CropImageBinding.
    val binding = binding as CropImageBinding
    val cropImageView = binding.cropImageView
    cropImageView.setInitialFrameScale(0.0f)
    LoadImageTask(cropImageView, uri, TaggedWrapper(this, 25)).also { task ->
        cropImageView.executor.submit(task)
    }
}
