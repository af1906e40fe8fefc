/*
 * Downloads an image into the cache folder image_export, names it after the item id, and returns
 * the file.
 */
package unnamed

import android.content.Context
import java.io.File

suspend fun exportImageFile(
    imageUrl: String,
    context: Context,
    imageItem: ImageItem,
): File {
    val baseDir = File(context.cacheDir, "image_export")
    if (!baseDir.exists()) baseDir.mkdirs()

    val noteId = imageItem.id

    // Keep the URL's extension only when it is an allowed one
    val extension = imageUrl.substringBefore('?')
        .substringBefore('#').substringAfterLast('/')
        .substringAfterLast('.', "").lowercase()
        .takeIf { FileConstants.instance.isAllowed(it) }

    // E.g. id n1 with URL .../a.PNG?x=1 gives n1.png if png is allowed; otherwise it gives n1.jpg.
    val outputFile = File(baseDir, "$noteId.${extension ?: "jpg"}")

    Downloader.download(imageUrl, outputFile.absolutePath)

    // Throws IllegalArgumentException if nothing, or only an empty file, was written.
    require(outputFile.isFile && outputFile.length() > 0L)
    return outputFile
}
