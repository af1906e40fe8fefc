/*
 * Handles a crop toolbar click by the clicked view's id: cancel finishes the activity, rotate
 * turns the crop image by 90 degrees, and save starts one asynchronous JPEG crop.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import com.canhub.cropper.CropImageView
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.image.ImageCropActivity

class CropToolbarClick(
    private val view: View,
    private val activity: ImageCropActivity,
) : () -> Unit {
    override fun invoke() {
        val cropActivity = activity
        val clickedView = view
        if (clickedView.id == R.id.cancel_button) {
            cropActivity.finish()
        } else if (clickedView.id == R.id.rotate_button) {
            cropActivity.binding.cropImageView.rotateImage(90)
        } else if (clickedView.id == R.id.save_button) {
            // The initialized flag is set before the crop starts, so any later save tap returns
            // here. Both buttons are also disabled while the crop runs.
            if (cropActivity.initialized) {
                return
            }
            cropActivity.initialized = true
            cropActivity.binding.saveButton.isEnabled = false
            cropActivity.binding.cancelButton.isEnabled = false
            // The crop is requested as a JPEG at quality 90 with 0 for the requested width and
            // height. This call returns nothing.
            cropActivity.binding.cropImageView.croppedImageAsync(
                Bitmap.CompressFormat.JPEG,
                90,
                0,
                0,
                CropImageView.RequestSizeOptions.SAMPLING,
                null,
            )
        }
    }
}
