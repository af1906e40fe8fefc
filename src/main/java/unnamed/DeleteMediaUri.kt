/*
 * Deletes a content Uri and throws IllegalStateException unless exactly one row was removed.
 */
package unnamed

import android.content.Context
import android.net.Uri

internal fun deleteMediaUri(context: Context, uri: Uri) {
    val affectedRows = context.contentResolver.delete(uri, null, null)
    check(affectedRows == 1)
}
