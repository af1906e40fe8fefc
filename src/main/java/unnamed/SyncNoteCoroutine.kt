/*
 * Stores true under the key, which is the same data-store flag PageContentLoader reads.
 */
package unnamed

import android.content.Context

internal suspend fun SyncNoteCoroutine(context: Context, key: String) {
    PreferenceKeys.setFlag(MediaFiles.dataStore(context), key, true)
}
