/*
 * Syncs one pending file. It looks up the file's URL by fileId, then passes the download to the
 * manager's file queue along with a success check and a note-version updater. Afterwards it resets
 * the record's retry state on success or schedules a retry.
 */
package unnamed

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileSyncRunner(
    private val syncManager: NoteSyncManager,
    private val callback: () -> Unit,
    private val context: Map<String, String>,
    private val file: FileSyncItem,
    private val syncer: FileSyncQueue,
    private val clientHolder: ApiClientHolder2,
    private val uploadFlag: Boolean,
) {
    internal suspend fun run() {
        // acquire is paired with releaseOne in the finally block, so every path (early return,
        // failure or exception) releases once.
        syncManager.preferences.acquire()
        try {
            callback()
            val url = context[file.fileId]
            // With no URL the file is not downloaded, but a retry is still scheduled.
            if (url == null) {
                val msg = "processFileSyncPending: no URL, syncId=${file.record.syncId}, fileId=${file.fileId}"
                Timber.k("sync")
                Timber.h(msg)
                syncer.scheduleRetry(file.record, !uploadFlag)
                return
            }
            val success = withContext(Dispatchers.IO) {
                syncManager.fileSyncQueue.downloadFile(
                    file.localPath, callback, file.record, uploadFlag,
                    FileSyncSuccessCheck(file, syncManager)::check,
                    url,
                    clientHolder.shortClient,
                    NoteVersionUpdater(file, syncManager)::update,
                )
            }
            callback()
            if (success) syncer.resetRetryState(file.record)
            else syncer.scheduleRetry(file.record, !uploadFlag)
        } finally {
            syncManager.preferences.releaseOne()
        }
    }
}
