/*
 * Creates a capture file on the IO dispatcher, turns it into a FileProvider content URI, stores
 * that URI and launches the camera with it, recording each stage on an AppDiagnostics operation.
 * Cancellation finishes the operation as cancelled and propagates. Any other failure finishes it
 * as failed, tagged with the exception's simple class name, and shows the camera-unavailable
 * toast.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

public suspend fun prepareAndLaunchCamera(context: Context, cameraCaptureUri: MutableValue<Uri>, cameraLauncher: LauncherResultObserver<Uri, Boolean>): Unit {
    val attributes: Map<String, String> = emptyMap()
    val operation = AppDiagnostics.startOperation("ask_attachment", "camera_prepare", attributes)
    try {
        val uri = withContext(Dispatchers.IO) {
            operation.step("file_prepare", attributes)
            val file = createCaptureFile(context)
            operation.step("uri_prepare", attributes)
            // The authority is the package name followed by .provider, so it must match the
            // FileProvider declared for the app.
            FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        }
        operation.finish("prepared", attributes)
        cameraCaptureUri.value = uri
        try {
            // If no activity can take the capture, only the toast is shown, and the operation
            // stays finished as prepared.
            cameraLauncher.launch(uri)
        } catch (ignored: ActivityNotFoundException) {
            ToastUtils.showToast(context, R.string.ask_attachment_camera_unavailable_error)
        }
    } catch (e: CancellationException) {
        operation.finish("cancelled", attributes)
        throw e
    } catch (e: Exception) {
        operation.finish("failed", Collections.singletonMap("error_type", e.javaClass.simpleName))
        ToastUtils.showToast(context, R.string.ask_attachment_camera_unavailable_error)
    }
}
