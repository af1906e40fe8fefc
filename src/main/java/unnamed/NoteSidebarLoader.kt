/*
 * Stores forceRefresh as a boolean under key in the context's data store.
 */
package unnamed

import android.content.Context

class NoteSidebarLoader(
    private val context: Context,
    private val key: String,
    private val forceRefresh: Boolean
) {
    suspend fun load() {
        putBoolean(context.getDataStore(), key, forceRefresh)
    }
}
