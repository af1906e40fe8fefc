/*
 * Downloads an attachment image into a per-file cache folder and returns the saved file's absolute
 * path, or null when the download throws or leaves no non-empty file.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.regex.Pattern

class AttachmentImageDownloader(
    val context: Context,
    val attachment: AskDirectiveImage
) {

    suspend fun ensureLocalPath(): String? {
        val rootCacheDir = ExternalStorageDirs.getExternalSubdir(context, "Cache")
        val baseDir = File(rootCacheDir, "attachment").also { if (!it.exists()) it.mkdirs() }
        val workingDir =
            File(baseDir, attachment.fileId).also { if (!it.exists()) it.mkdirs() }

        // The extension is the text after the last dot, lowercased, and is kept only if it is one
        // to eight letters or digits; e.g. "Photo.PNG" gives "png", while "scan" gives "jpg".
        val derivedExt = attachment.filename.substringAfterLast('.', "")
            .lowercase()
            .takeIf { Pattern.compile("^[a-z0-9]{1,8}$").matcher(it).matches() } ?: "jpg"

        val fileName = PathJoiner.join(attachment.fileId, ".", derivedExt)
        val targetFile = File(workingDir, fileName)

        // Download failures yield null instead of propagating
        return runCatching {
            Downloader.download(attachment.url, targetFile.absolutePath)

            if (targetFile.exists() && targetFile.length() > 0) {
                targetFile.absolutePath
            } else {
                null
            }
        }.getOrNull()
    }
}
