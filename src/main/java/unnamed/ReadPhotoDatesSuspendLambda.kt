/*
 * Builds one import request per Uri, keeping input order and attaching an EXIF capture time, then
 * hands the whole list to onResult and returns its result.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.lorleto.prirelia.common.utils.ExifStream
import unnamed.MarkerPhotoImportRequest
import unnamed.MediaUtils
import com.lorleto.prirelia.common.utils.PhotoImportResult

suspend fun readPhotoImportRequests(
    uris: List<Uri>,
    onResult: suspend (List<MarkerPhotoImportRequest>) -> PhotoImportResult,
    context: Context,
): PhotoImportResult {
    val requests = uris.map { uri ->
        // Capture time from EXIF; null when the stream can't be opened or read
        val takenAtMillis = runCatching {
            // The use block closes the stream even when parsing throws.
            context.contentResolver.openInputStream(uri)?.use { input ->
                val exif = ExifStream(input)
                // Both the original date tag and its offset tag go to the parser.
                MediaUtils.parseExifDate(
                    exif.getAttribute("DateTimeOriginal"),
                    exif.getAttribute("OffsetTimeOriginal"),
                )
            }
        }.getOrNull()
        MarkerPhotoImportRequest(
            uri = uri,
            takenAtMillis = takenAtMillis,
        )
    }
    // Called once with the full list, even when uris is empty.
    return onResult(requests)
}
