/*
 * Keeps per-name run counters in a DataStore, with keys namespaced by the runner's prefix.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class ScopedTaskRunner(val prefix: String) {
    // Increments the stored counter kept under "<prefix>_<name>".
    suspend fun runTask(context: Context, name: String) {
        // first() reads only the current value. A missing key counts as 0, so the first run stores
        // 1.
        buildWorkRequest(context,name)
            .first().let {
            DataStoreKeys.putInt(MediaFiles.getDataStore2(context), prefix + "_" + name, (it ?: 0) + 1)
        }
    }

    /**
     * Returns the live counter flow for the same prefixed key that runTask writes.
     */
    fun buildWorkRequest(
        context: Context,
        name: String
    ): Flow<Int?> {
        return DataStoreKeys.intFlow(
            MediaFiles.getDataStore2(context),
            prefix + "_" + name
        )
    }
}
