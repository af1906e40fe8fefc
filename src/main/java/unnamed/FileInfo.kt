package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** A picked file: where it is, its name, type and size as its content provider reports them; each may be unknown. */
data class FileInfo(
    val uri: Uri,
    val fileName: String?,
    val mimeType: String?,
    val size: Long?,
)

fun queryFileInfo(context: Context, uri: Uri): FileInfo {
    var fileName: String? = null
    var size: Long? = null
    // A provider that can't be queried gives an unknown name and size, not a failure.
    runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
    }.getOrNull()?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (nameIndex >= 0 && !cursor.isNull(nameIndex)) fileName = cursor.getString(nameIndex)
            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
        }
    }
    val mimeType = runCatching { context.contentResolver.getType(uri) }.getOrNull()
    return FileInfo(uri, fileName?.takeIf { it.isNotBlank() }, mimeType, size)
}
