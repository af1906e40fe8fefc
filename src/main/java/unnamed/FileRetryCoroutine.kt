/*
 * Resolves pending files for one note in a session, logging failures under the sync tag instead of
 * throwing them.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import timber.log.Timber

class FileRetryCoroutine(
    private val manager: SyncManager,
    private val request: SessionGate.Request2,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        // The session id, note id and file ids come from the request, and the callback is passed
        // through unchanged.
        try {
            manager.getNoteRepository()
                .resolvePendingFiles(
                    request.session.id,
                    request.noteId,
                    request.fileIds,
                    callback,
                )
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops when cancelled; only other
            // exceptions are logged.
            if (e is CancellationException) throw e
            // Probe failures are only warnings, anything else is an error
            Timber.tag("sync").log(
                if (e is ProbeException) Log.WARN else Log.ERROR,
                e,
                "requestFileRetry failed: noteId=${request.noteId}",
            )
        }
    }
}
