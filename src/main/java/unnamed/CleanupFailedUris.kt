/*
 * Deletes one MediaStore entry, with the blocking delete moved onto the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cleanupFailedUris(context: Context, failedUri: Uri) {
    withContext(Dispatchers.IO) {
        deleteMediaUri(context, failedUri)
    }
}
