/*
 * Copies the content behind an image item's URI into a new temp file in the app cache dir. The
 * file is published through the shared reference only after a non-empty copy; on any failure the
 * partial file is deleted and the exception rethrown.
 */
package unnamed

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File
import kotlin.jvm.internal.Ref

class CachedViewerFileCopier(
    val context: Context,
    val source: ViewerItem.ImageItem,
    val resultFile: Ref.ObjectRef<File>,
) : () -> File {
    /**
     * The suffix comes from the URI's MIME type and falls back to jpg when no extension is found.
     */
    override fun invoke(): File =
        File.createTempFile(
            "viewer_",
            ".${MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(source.uri)) ?: "jpg"}",
            context.cacheDir,
        ).also { cachedFile ->
            try {
                requireNotNull(context.contentResolver.openInputStream(source.uri))
                    .use { input ->
                        cachedFile.outputStream().use { output ->
                            require(input.copyTo(output) > 0L)
                        }
                    }

                // The stream copy and the file on disk must both be non-empty.
                require(cachedFile.length() > 0L)
                resultFile.element = cachedFile
            } catch (e: Exception) {
                cachedFile.delete()
                throw e
            }
        }
}
