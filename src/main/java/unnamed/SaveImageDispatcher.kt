/*
 * Runs the MediaStore save on Dispatchers.IO, so the blocking compress, insert and stream writes
 * stay off the caller's thread.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveImageDispatcher(
    pages: List<NoteRepositoryHandle>, pageIndex: Int, context: Context, bitmap: Bitmap, clipId: String
): Uri? {
    return withContext(Dispatchers.IO) {
        saveImageToMediaStore(pages, pageIndex, context, bitmap, clipId)
    }
}
