package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks images from the gallery or takes a photo for a screen (the first commit lacks it; written
 * from its callers): registered when the screen is created, with the photo's target uri kept across
 * a restart ("capture_image_uri").
 */
class MediaSelector {
    var captureImageUri: Uri? = null

    lateinit var pickImagesLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var cameraPhotoLauncher: ActivityResultLauncher<Uri>

    fun register(
        activity: ComponentActivity,
        savedInstanceState: Bundle?,
        onImagesPicked: (List<Uri>) -> Unit,
        onImageCaptured: (Uri) -> Unit,
    ) {
        @Suppress("DEPRECATION")
        captureImageUri = savedInstanceState?.getParcelable("capture_image_uri")
        pickImagesLauncher = activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            if (uris.isNotEmpty()) onImagesPicked(uris)
        }
        cameraPhotoLauncher = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            val uri = captureImageUri
            if (taken && uri != null) onImageCaptured(uri)
        }
    }
}
