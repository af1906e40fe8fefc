/*
 * Creates a capture file on the IO dispatcher, builds a camera intent for it, stores the file Uri
 * on the selector and launches the camera, recording analytics around the launch. When no intent
 * can be built, nothing is launched or recorded.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LaunchCameraSuspendLambda(
    context: Context,
    mediaSelector: MediaSelector,
    onResult: CameraResultCallback,
): kotlin.Unit {
    var event: Analytics.AnalyticsEvent? = null
    // Only file creation leaves the caller's dispatcher.
    val imageFile = withContext(Dispatchers.IO) {
        createCameraImageFile(context)
    }
    val intent = MediaFiles.createImageCaptureIntent(context, imageFile)
    if (intent != null) {
        try {
            // Set before the launch call, so it is already in place when the launcher runs.
            mediaSelector.captureImageUri = Uri.fromFile(imageFile)
            event = mediaSelector.trackEvent(
                MediaSelector.CameraAction.LAUNCH,
                CameraResultLambda(onResult, 0)
            )
            mediaSelector.cameraPhotoLauncher.launch(intent)
            event?.recordEvent("launch_returned", emptyMap())

        } catch (e: Exception) {
            // Event is still null if trackEvent threw, and then nothing is recorded.
            event?.recordEvent("launch_threw", mapOf("error_type" to e.javaClass.simpleName))
            e.printStackTrace()
        }
    }
}
