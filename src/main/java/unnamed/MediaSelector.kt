package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import helper.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks images from the gallery or takes a photo for a screen (the first commit lacks it; written
 * from its callers): registered when the screen is created, with the photo's target uri kept across
 * a restart ("capture_image_uri").
 */
class MediaSelector {
    var captureImageUri: Uri? = null

    lateinit var pickImagesLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var cameraPhotoLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>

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
        cameraPhotoLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = captureImageUri
            if (result.resultCode == Activity.RESULT_OK && uri != null) onImageCaptured(uri)
        }
        // The manifest asks for the camera, so the system's camera opens only once it is granted.
        cameraPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) launchImageCapture(activity) }
    }

    /** The search's form: it picks nothing, and keeps only the photo's target uri across a restart. */
    fun configure(activity: ComponentActivity, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        captureImageUri = savedInstanceState?.getParcelable("capture_image_uri")
    }

    /** A picked file (any type) for [configure]'s onPickUri. */
    lateinit var pickFileLauncher: ActivityResultLauncher<Array<String>>

    /** A drawing to store, handed to [configure]'s onCameraResult by the screen that makes it. */
    var canvasResult: (Uri) -> Unit = {}

    /**
     * [register] with a file pick besides (the image manager's import of audio or video) and the
     * handler of a drawing.
     */
    fun configure(
        activity: ComponentActivity,
        savedInstanceState: Bundle?,
        onPickResult: (List<Uri>) -> Unit,
        onCaptureUri: (Uri) -> Unit,
        onPickUri: (Uri) -> Unit,
        onCameraResult: (Uri) -> Unit,
    ) {
        register(activity, savedInstanceState, onPickResult, onCaptureUri)
        pickFileLauncher = activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) onPickUri(uri)
        }
        canvasResult = onCameraResult
    }

    /**
     * Takes a photo into a new capture file (the first commit's LaunchCameraSuspendLambda): the camera
     * writes it through the file provider, and [register]'s onImageCaptured gets the file's uri.
     */
    fun launchImageCapture(context: Context) {
        val activity = ActivityUtils.findActivity(context) as? ComponentActivity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        activity.lifecycleScope.launch {
            val imageFile = withContext(Dispatchers.IO) { createCameraImageFile(activity) }
            val intent = MediaFiles.createImageCaptureIntent(activity, imageFile) ?: return@launch
            // Set before the launch so the uri is in place when the result arrives.
            captureImageUri = Uri.fromFile(imageFile)
            runCatching { cameraPhotoLauncher.launch(intent) }.onFailure { it.printStackTrace() }
        }
    }

    /** The microphone's permission asked by [openAudioRecorder]; its answer goes to [eventFlow]. */
    lateinit var recordPermissionLauncher: ActivityResultLauncher<String>
    val eventFlow = kotlinx.coroutines.flow.MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * The note detail's form: images picked or taken, an audio file picked, a file imported (audio
     * or not), a drawing saved; and the microphone's permission for a recording.
     */
    fun configure(
        activity: ComponentActivity,
        savedInstanceState: Bundle?,
        imagePickHandler: (List<Uri>) -> Unit,
        imageTakeHandler: (Uri) -> Unit,
        audioPickHandler: (Uri) -> Unit,
        fileImportPickHandler: (Uri, Boolean) -> Unit,
        canvasSaveHandler: (Uri) -> Unit,
    ) {
        configure(activity, savedInstanceState, imagePickHandler, imageTakeHandler, { uri ->
            if (isAudioUri(activity, uri)) audioPickHandler(uri) else fileImportPickHandler(uri, false)
        }, canvasSaveHandler)
        registerRecordPermission(activity)
    }

    private fun registerRecordPermission(activity: ComponentActivity) {
        recordPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            eventFlow.tryEmit(granted)
        }
    }

    /** Asks for the microphone (answered at once when it is granted already) before a recording. */
    fun openAudioRecorder(activity: ComponentActivity) {
        recordPermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The main screen's form: the images picked go to onMediaSelected, the photo taken to
     * onImageCaptured, a document picked (its types given at launch) to onDocumentPicked (its other
     * handlers wait); and the microphone's permission for a recording.
     */
    fun init(activity: ComponentActivity, savedInstanceState: Bundle?, onMediaSelected: (List<Uri>) -> Unit, onImageCaptured: (Uri) -> Unit, onDocumentPicked: (Uri) -> Unit) {
        register(activity, savedInstanceState, onMediaSelected, onImageCaptured)
        registerRecordPermission(activity)
        openDocumentLauncher = activity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> if (uri != null) onDocumentPicked(uri) }
    }

    /** The document picker of [init]; none before it. */
    var openDocumentLauncher: ActivityResultLauncher<Array<String>>? = null

    /** Opens the system's picker of several images (or videos) of the types given. */
    fun launchMultipleFiles(mimeTypes: Array<String>) = pickImagesLauncher.launch(
        PickVisualMediaRequest(mimeTypes.singleOrNull()?.let { ActivityResultContracts.PickVisualMedia.SingleMimeType(it) } ?: ActivityResultContracts.PickVisualMedia.ImageAndVideo)
    )

    companion object {
        /** What the main screen's album row picks: images. */
        val pickerMimeTypes = arrayOf("image/*")

        fun isAudioUri(context: Context, uri: Uri): Boolean = mimeType(context, uri).startsWith("audio/")

        /** A document: a text or an application's file (PDF, Word, ...). */
        fun isDocumentUri(context: Context, uri: Uri): Boolean = mimeType(context, uri).let { it.startsWith("text/") || it.startsWith("application/") }

        fun isVideoUri(context: Context, uri: Uri): Boolean = mimeType(context, uri).startsWith("video/")

        private fun mimeType(context: Context, uri: Uri): String = context.contentResolver.getType(uri)
            ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString())).orEmpty()
    }
}
