package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.canhub.cropper.CropImageView

/** The crop screen's views (layout activity_image_crop), bound by ImageCropActivity. */
class CropImageBinding(
    val root: ConstraintLayout,
    val cancelButton: AppCompatImageView,
    val saveButton: AppCompatImageView,
    val cropImageView: CropImageView,
    val rotateButton: AppCompatImageView,
)
