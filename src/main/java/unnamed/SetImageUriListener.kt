package unnamed

import android.net.Uri
import com.canhub.cropper.CropImageView
import com.lorleto.prirelia.common.ui.note.image.ImageCropActivity

/** Enables the crop screen's buttons once its image has loaded; a failed load closes the screen. */
class SetImageUriListener(
    private val activity: ImageCropActivity,
    private val binding: CropImageBinding,
) : CropImageView.OnSetImageUriCompleteListener {
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error != null) {
            activity.finish()
            return
        }
        binding.saveButton.isEnabled = true
        binding.rotateButton.isEnabled = true
    }
}
