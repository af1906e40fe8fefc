/*
 * Holds a photo URI to import and its optional capture time.
 */
package unnamed

import android.net.Uri

data class MarkerPhotoImportRequest(
    val uri: Uri,
    val photoTakenAtMillis: Long?,
)
