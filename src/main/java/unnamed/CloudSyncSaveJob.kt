/*
 * Runs one history sync for the resolver's key, passing true. Cancellation is rethrown so the
 * coroutine still stops, while any other exception is swallowed.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.CancellationException

private class CloudSyncSaveJob(
    private val appContext: Application,
    private val callback: CachedTokenResolver,
) {
    suspend fun run() {
        try {
            KeyboardHistoryStore(appContext).syncHistory(callback.key, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures of this background sync are ignored
        }
    }
}
