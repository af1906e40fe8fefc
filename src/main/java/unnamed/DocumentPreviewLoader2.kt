/*
 * Loads a preview file off the main thread and reports the outcome through two Compose states: the
 * file on success, or a fixed failure text in content on failure.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private suspend fun DocumentPreviewLoader2(
    type: PreviewType,
    content: MutableState<String?>,
    file: MutableState<File?>,
    context: Context,
    cacheFile: File,
    uri: String,
    mimeType: String,
) {
    val IMAGE_EXTENSIONS = FilePreview.IMAGE_EXTENSIONS
    // Both states are cleared first, so a stale preview never lingers, and an unsupported type
    // leaves both null.
    content.value = null
    file.value = null
    if (type == PreviewType.Unsupported) {
        return
    }
    runCatching {
        // The file work runs on the IO dispatcher, and any exception it throws is caught by
        // runCatching instead of reaching the caller.
        withContext(Dispatchers.IO) {
            loadPreviewFile(
                context = context,
                cacheFile = cacheFile,
                uri = uri,
                mimeType = mimeType,
            )
        }
    }.onSuccess { previewFile ->
        file.value = previewFile
    }.onFailure {
        AskStringResources.previewFailed
        content.value = "文件预览失败"
    }
}
