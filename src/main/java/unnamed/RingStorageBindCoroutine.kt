/*
 * Edits the data store from MediaFiles.getDataStore2 for the store owner's app context, applying a
 * RingStorageWrite built from the session's store.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class RingStorageBindCoroutine(
    private val session: RingStorage
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val store = session.store
        val context: Context = store.owner.appContext

        MediaFiles.getDataStore2(context).edit(RingStorageWrite(store))
    }
}
