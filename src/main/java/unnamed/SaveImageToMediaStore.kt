/*
 * Writes a bitmap as a quality-100 JPEG into the DCIM collection and returns its content Uri. The
 * entry is inserted as pending, filled through a counting stream, then published by clearing the
 * pending flag. Any failure after the insert deletes the entry and rethrows.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.OutputStream
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

internal suspend fun saveImageToMediaStore(
    pages: List<NoteRepositoryHandle>, pageIndex: Int, context: Context,
    bitmap: Bitmap, clipId: String,
): Uri? {
    // One page gets no suffix. Otherwise pad(3, ...) receives the one-based page number, so
    // pageIndex 1 passes "2", and an underscore goes in front.
    val pageSuffix = if (pages.size == 1) {
        ""
    } else {
        "_" + pad(3, (pageIndex + 1).toString())
    }

    // All pages of one run share clipId, so their names differ only by suffix.
    val fileName = "prireLia_${clipId}${pageSuffix}.jpg"

    val outputStream: OutputStream
    val outputUri: Uri

    val contentValues = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(
            MediaStore.MediaColumns.MIME_TYPE,
            "image/jpeg",
        )
        put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM,
        )
        // Keep the entry hidden until the image is fully written
        put(MediaStore.Images.Media.IS_PENDING, 1)
    }

    // A null insert throws here, before the try, because there is no entry to delete yet.
    outputUri = checkNotNull(
        context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues,
        )
    )

    try {
        outputStream =
            checkNotNull(context.contentResolver.openOutputStream(outputUri))

        CountingOutputStream(outputStream).use { outputStream ->
            check(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream))

            // A compress call that reports success but wrote zero bytes still counts as a failure.
            check(outputStream.byteCount > 0)
        }

        // A cancellation here reaches the catch block, so the cancelled save deletes its entry
        // instead of publishing it.
        coroutineContext.ensureActive()

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.IS_PENDING, 0)
        }
        // Publishing must change exactly one row; otherwise the entry is deleted.
        check(
            context.contentResolver
                .update(outputUri, contentValues, null, null) == 1
        )
    } catch (error: Throwable) {
        // Remove the unfinished entry before rethrowing
        check(context.contentResolver.delete(outputUri, null, null) == 1)
        throw error
    }

    return outputUri
}
