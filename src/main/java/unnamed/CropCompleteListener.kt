package unnamed

import com.canhub.cropper.CropImageView
import com.lorleto.prirelia.common.ui.note.image.ImageCropActivity

/**
 * Hands the crop screen's cut-out image on and closes the screen; a failed crop lets the user try
 * again.
 */
class CropCompleteListener(
    private val activity: ImageCropActivity,
    private val binding: CropImageBinding,
) : CropImageView.OnCropImageCompleteListener {
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val bitmap = result.bitmap
        if (bitmap == null) {
            activity.initialized = false
            binding.saveButton.isEnabled = true
            binding.cancelButton.isEnabled = true
            return
        }
        activity.BitmapUpdateCoroutine(activity, bitmap).update()
    }
}
