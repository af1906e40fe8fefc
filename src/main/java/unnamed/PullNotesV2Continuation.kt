/*
 * Downloads the missing files of a batch of notes, then commits each note and records its sync
 * outcome from which of its files failed. The download pass runs through every entry before any
 * commit starts, and it collects failed fileIds into one shared set while updating the counters on
 * fileUrlRepository. The commit pass reads that set for each note and chooses one of three
 * outcomes. If no file failed, the result is SUCCESS. If the note is in partialNoteIds, the result
 * is PERMANENT_FAILURE. Otherwise failed files are re-enqueued as resume records and the result is
 * PARTIAL_SUCCESS.
 */
package unnamed

import android.util.Log
import java.io.File
import java.util.Collections
import java.util.LinkedHashSet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withPermit
import timber.log.Timber

private suspend fun pullNotesV2Continuation(
    entries: MutableList<DownloadEntry>,
    noteSyncManager: NoteSyncManager,
    syncSession: SyncSession,
    userId: String,
    partialNoteIds: Set<String>,
    versionedFileIds: Set<String>,
    fileUrls: Map<String, String>,
    client: ApiClientHolder2,
) {
    // Download missing files one at a time, each under a permit of the download semaphore
    val noteFileDownloadFailed = Collections.synchronizedSet(LinkedHashSet<String>())
    // The failure set is keyed by fileId, not by note, so a fileId listed under two notes counts
    // as failed for both in the commit pass.
    for (entry in entries) {
        val noteId = entry.noteId
        for (file in entry.missingFiles.sortedWith(FileDownloadComparator())) {
            noteSyncManager.downloadSemaphore.withPermit {
                val url = fileUrls[file.fileId]
                // A file with no URL is counted as failed without any download attempt.
                if (url == null) {
                    Timber.tag("sync").w("pullNotesV2 download skipped: no URL for fileId=${file.fileId}, itemId=${file.itemId}")
                    noteFileDownloadFailed.add(file.fileId)
                    noteSyncManager.fileUrlRepository.failedCount.incrementAndGet()
                } else {
                    val record = noteSyncManager.buildResumeRequest(file, noteId, userId)
                    val success =
                        noteSyncManager.fileUrlRepository.downloadFile(
                            record,
                            url,
                            file.localPath,
                            client.streamClient,
                            DownloadProgressListener(noteSyncManager, file),
                            DownloadStateListener(noteSyncManager, file),
                        )
                    if (!success) {
                        noteFileDownloadFailed.add(file.fileId)
                        noteSyncManager.fileUrlRepository.failedCount.incrementAndGet()
                    } else {
                        // A read error gives 0, and File.length() is also 0 for a missing file.
                        val downloadedBytes = runCatching {
                            File(file.localPath).length()
                        }.getOrDefault(0L)
                        noteSyncManager.fileUrlRepository.fileCount.incrementAndGet()
                        // A zero-length result still increments fileCount but adds nothing to
                        // totalBytes.
                        if (downloadedBytes > 0) noteSyncManager.fileUrlRepository.totalBytes.addAndGet(downloadedBytes)
                    }
                }
            }
        }
    }

    // total counts every missing file, including skipped ones, while failed counts distinct
    // fileIds, so the two can disagree when ids repeat.
    val totalFiles = entries.sumOf { it.missingFiles.size }
    Timber.tag("sync").d("pullNotesV2 downloads: total=$totalFiles, failed=${noteFileDownloadFailed.size}")

    // Commit each note and report its result: success, partial success or permanent failure
    for (entry in entries) {
        val noteId = entry.noteId
        val failedFiles = entry.missingFiles.filter { it.fileId in noteFileDownloadFailed }
        noteSyncManager.syncScheduler.beginNoteCommit(noteId, userId)
        noteSyncManager.noteObserver.notifyNoteChanged(noteId)

        // Example: a note with files a and b where b failed gives failedFiles = [b], so it takes
        // one of the two failure branches below.
        if (failedFiles.isEmpty()) {
            noteSyncManager.pendingNoteIds.remove(noteId)
            noteSyncManager.retryNoteIds.remove(noteId)
            val newCount = noteSyncManager.fileUrlRepository.fileStore.countItems(noteId)
            noteSyncManager.syncScheduler.markSynced(newCount, noteId)
            noteSyncManager.pendingIdSink.markResult(syncSession, noteId, SyncResultType.SUCCESS)
        } else if (noteId in partialNoteIds) {
            // Versioned files that have no download URL are registered by id only
            val versionedEntries =
                entry.missingFiles.filter {
                    // Empty ids are excluded, since they can't match a URL or a versioned id.
                    it.fileId.isNotEmpty() &&
                        it.fileId in versionedFileIds &&
                        fileUrls[it.fileId] == null
                }
            val fileIdsForSync =
                versionedEntries.map { it.fileId }
            if (fileIdsForSync.isNotEmpty()) {
                // Any failure of syncTags is dropped here, and the note still receives its result.
                runCatching {
                    noteSyncManager.dataStore.syncTags(userId, noteId, fileIdsForSync)
                }
            }

            // Example: failed x has a URL and failed y is versioned with no URL, so only x is
            // re-enqueued and y is covered by syncTags alone. Files with an empty fileId are
            // always re-enqueued.
            val recordFiles =
                failedFiles.filter { it.fileId.isEmpty() || fileUrls[it.fileId] != null }
            if (recordFiles.isNotEmpty()) {
                val fileSyncRecords =
                    recordFiles.map { file ->
                        noteSyncManager.buildResumeRequest(file, noteId, userId)
                    }
                try {
                    noteSyncManager.fileUrlRepository.enqueueRecords(fileSyncRecords, EnqueueOptions())
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops; other errors are only
                    // logged and the note is still marked.
                    if (e is CancellationException) throw e
                    val priority = if (e is RecoverableSyncException) Log.WARN else Log.ERROR
                    Timber.tag("sync").log(priority, e, "pullNotesV2 enqueue fileSyncRecords failed: $noteId")
                }
            }

            // The item count is read after enqueueing, so it reflects any records just added.
            val newCount = noteSyncManager.fileUrlRepository.fileStore.countItems(noteId)
            noteSyncManager.syncScheduler.markSynced(newCount, noteId)
            noteSyncManager.pendingIdSink.markResult(syncSession, noteId, SyncResultType.PERMANENT_FAILURE)
        } else {
            // Unlike the partial branch, this enqueues every failed file, including those that had
            // no URL.
            val fileSyncRecords =
                failedFiles.map { file ->
                    noteSyncManager.buildResumeRequest(file, noteId, userId)
                }
            try {
                noteSyncManager.fileUrlRepository.enqueueRecords(fileSyncRecords, EnqueueOptions())
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                val priority = if (e is RecoverableSyncException) Log.WARN else Log.ERROR
                Timber.tag("sync").log(priority, e, "pullNotesV2 enqueue fileSyncRecords failed: $noteId")
            }

            val newCount = noteSyncManager.fileUrlRepository.fileStore.countItems(noteId)
            noteSyncManager.syncScheduler.markSynced(newCount, noteId)
            noteSyncManager.pendingIdSink.markResult(syncSession, noteId, SyncResultType.PARTIAL_SUCCESS)
        }

        noteSyncManager.syncEvents.noteUpdates.emit(noteId)
    }
}
