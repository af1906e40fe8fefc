package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Returns null for a file URI whose path is missing or absent, for a null stream, and for any
 * thrown error.
 */
internal suspend fun readUriBytes(uri: Uri, context: Context): ByteArray? {
    if (uri.scheme == "file") {
        val p = uri.path
        if (p.isNullOrEmpty() || !File(uri.path!!).exists()) return null
    }
    try {
        return context.contentResolver.openInputStream(uri)?.use { StreamUtils.readAllBytes(it) }
    } catch (e: Throwable) {
        return null
    }
}
