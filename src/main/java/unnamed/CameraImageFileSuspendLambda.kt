/*
 * Suspending wrapper that delegates capture-file creation to MediaFiles.
 */
package unnamed

import android.content.Context
import java.io.File

suspend fun createCameraImageFile(context: Context): File {
    return MediaFiles.createCaptureFile(context)
}
