/*
 * Checks batches of note ids against server hashes and downloads any note files that are missing
 * locally. Chunks are processed concurrently on the IO dispatcher. For each chunk, one batch
 * request fetches the remote notes, and each note's remote hashes are compared with local ones.
 * The missing files from all notes in the chunk are then downloaded in parallel, with concurrency
 * limited by the manager's semaphore. Notes whose downloads fail are queued for later file sync.
 * Per-note outcomes go to the optional reporter, and progressCallback is invoked throughout.
 */
package unnamed

import android.util.Log
import com.lorleto.prirelia.common.data.sync.v2.NoteDataConverter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withPermit
import timber.log.Timber
import unnamed.NoteFileHashes.MissingFile
import java.io.File
import java.util.Collections
import java.util.LinkedHashSet

class HashBatchSyncJob(
    private val chunks: List<List<String>>,
    private val progressCallback: () -> Unit,
    private val manager: NoteSyncManager,
    private val reporter: PendingIdSink?,
    private val filterIds: Set<String>?,
    private val pendingIds: Set<String>,
    private val accountId: String
) {
    /**
     * Inside coroutineScope, a failure thrown by one chunk's process cancels the other chunks and
     * is rethrown from run after awaitAll.
     */
    suspend fun run() = coroutineScope {
        chunks.map { chunk ->
            async(Dispatchers.IO) {
                // Each chunk gets its own processor, but all processors share pendingIds,
                // filterIds and the manager.
                HashCheckProcessor(manager, reporter, progressCallback, chunk, filterIds, pendingIds, accountId).process()
            }
        }.awaitAll()
    }

    /**
     * Handles one chunk in two phases: per-note hash comparison first, then one combined download
     * pass for every missing file found in the chunk.
     */
    private class HashCheckProcessor(
        private val manager: NoteSyncManager,
        private val reporter: PendingIdSink?,
        private val progressCallback: () -> Unit,
        private val noteIds: List<String>,
        private val filterIds: Set<String>?,
        private val pendingIds: Set<String>,
        private val accountId: String
    ) {
        suspend fun process() {
            progressCallback()
            val api = ApiClient.from(manager.appContext)

            // A null result means fetchChunk has already reported failure for every id in the
            // chunk, so nothing else is done.
            val response = fetchChunk(api) ?: return
            // Entries without an id are keyed by an empty string. Duplicate ids keep the last
            // entry, because associateBy overwrites earlier ones.
            val notesById = response.list?.associateBy { it.get("id")?.asString ?: "" } ?: emptyMap()
            Timber.tag("sync").d("checkHashV2 batch/get: data=" + notesById.size + ", chunk=" + noteIds.size)

            val results = ArrayList<HashNoteResult>()
            for (noteId in noteIds) {
                progressCallback()
                // Example: for a chunk [a, b, c] where the response holds only a and b, c is
                // reported as FAILURE and the loop moves on.
                if (!notesById.containsKey(noteId)) {
                    Timber.tag("sync").h("checkHashV2 note not found in batch response: " + noteId)
                    reporter?.report(SyncStage.HASH, noteId, SyncResult.FAILURE)
                    continue
                }
                try {
                    val json = notesById[noteId]!!
                    val remoteNote = NoteDataConverter.toNote(json)
                    val remoteAttachments = NoteDataConverter.toAttachments(json)
                    val remoteHashes = NoteFileHashes.hashesOf(remoteNote, remoteAttachments)
                    val localNote = manager.noteRepository.getNote(noteId, false)
                    val localAttachments = manager.noteRepository.getAttachments(noteId)
                    progressCallback()
                    // With no local note, localHashes is empty, so every file in remoteHashes can
                    // count as differing.
                    val localHashes = localNote?.let { NoteFileHashes.hashesOf(it, localAttachments) } ?: emptyMap()
                    // The remote note is written locally only on an unfiltered run. When filterIds
                    // is set, the job only retries specific files.
                    if (filterIds == null && needsLocalSave(json)) {
                        manager.noteRepository.saveNote(remoteNote, true)
                    }
                    val missingFiles = NoteFileHashes.findMissingFiles(
                        manager.appContext, remoteNote, remoteAttachments, pendingIds, localHashes, remoteHashes
                    ).filterTo(ArrayList()) { filterIds == null || filterIds.contains(it.fileId) }
                    progressCallback()
                    if (missingFiles.isEmpty()) {
                        reporter?.report(SyncStage.HASH, noteId, SyncResult.SUCCESS)
                        manager.noteRepository.changedNoteIds.emit(noteId)
                    } else {
                        // Notes with missing files get no report yet; their outcome is decided
                        // after the download pass below.
                        markMissing(noteId, missingFiles)
                        results.add(HashNoteResult(noteId, missingFiles))
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine still stops; it is not turned into
                    // a per-note FAILURE.
                    if (e is CancellationException) throw e
                    Timber.tag("sync").log(
                        if (e is ApiException) Log.WARN else Log.ERROR,
                        e,
                        "checkHashV2 process note failed: " + noteId
                    )
                    reporter?.report(SyncStage.HASH, noteId, SyncResult.FAILURE)
                }
            }

            val missingFiles = results.flatMap { it.missingFiles }
            if (missingFiles.isEmpty()) return
            // URLs are requested once for all missing file ids in the chunk, not once per note.
            val urlsByFileId = manager.fetchDownloadUrls(api, missingFiles.map { it.fileId }, progressCallback).urlsByFileId
            // Synchronized because the FileSyncStep coroutines add to this set concurrently from
            // IO threads.
            val failedFileIds = Collections.synchronizedSet(LinkedHashSet<String>())
            // launch returns only after every download attempt has finished, so failedFileIds is
            // complete when the loop below reads it.
            BatchFileSyncLauncher(manager, progressCallback, urlsByFileId, failedFileIds, accountId, api).launch(missingFiles)

            for (result in results) {
                progressCallback()
                val failedFiles = result.missingFiles.filter { failedFileIds.contains(it.fileId) }
                // A note with missing files reports SUCCESS only if none of its files landed in
                // failedFileIds.
                if (failedFiles.isEmpty()) {
                    reporter?.report(SyncStage.HASH, result.noteId, SyncResult.SUCCESS)
                } else {
                    enqueue(result, failedFiles)
                }
                // The change is emitted only if the note can be found locally at this point.
                if (manager.noteRepository.findNote(result.noteId) != null) {
                    manager.noteRepository.changedNoteIds.emit(result.noteId)
                }
            }
        }

        /**
         * Returns the decoded batch response, or null after reporting FAILURE for every id in the
         * chunk and closing the trace span.
         */
        private suspend fun fetchChunk(api: ApiClient): BatchGetResponse? {
            val span = NetworkTrace.begin(
                "network",
                "hash_batch_get",
                mapOf(
                    "request_count" to noteIds.size,
                    "hash_callback_enabled" to (reporter != null),
                    "retry_policy" to if (reporter != null) "hash_failure_callback" else "caller_managed"
                )
            )
            span.record("request")
            // phase records the last step reached, so the span shows where a failure happened. For
            // example, an exception thrown in parse is recorded with phase "decode".
            var phase = "request"
            val response: BatchGetResponse?
            try {
                val result = api.service().batchGet(BatchGetRequest(api.requestHeader(), noteIds))
                phase = "response"
                span.record("response", mapOf("response_code" to result.code))
                progressCallback()
                phase = "decode"
                span.record("decode", NoteSyncManager.responseAttributes(result))
                response = ResponseParser.parse<BatchGetResponse>(result, api.responseKey())
            } catch (e: Exception) {
                val cancelled = e is CancellationException
                // Cancellation ends the span as "cancelled" and reports nothing. Any other
                // exception ends it as "failure" before the ids are reported.
                span.end(
                    if (cancelled) "cancelled" else "failure",
                    errorAttributes(e) + mapOf(
                        "phase" to phase,
                        "failure_callback_planned" to (!cancelled && reporter != null)
                    )
                )
                if (cancelled) throw e
                Timber.tag("sync").log(
                    if (e is ApiException) Log.WARN else Log.ERROR,
                    e,
                    "checkHashV2 batch/get failed for chunk"
                )
                for (noteId in noteIds) {
                    reporter?.report(SyncStage.HASH, noteId, SyncResult.FAILURE)
                }
                return null
            }

            // A call that succeeds but decodes to null is handled like an exception, under the
            // "no_decoded_response" category.
            if (response == null) {
                span.end(
                    "failure",
                    mapOf(
                        "phase" to phase,
                        "error_category" to "no_decoded_response",
                        "failure_callback_planned" to (reporter != null)
                    )
                )
                for (noteId in noteIds) {
                    reporter?.report(SyncStage.HASH, noteId, SyncResult.FAILURE)
                }
                return null
            }
            span.end("success")
            return response
        }

        // Files whose download failed are queued as file sync records for the note.
        private suspend fun enqueue(result: HashNoteResult, failedFiles: List<MissingFile>) {
            val records = failedFiles.map {
                FileSyncRecord(it.localPath, accountId, result.noteId, it.fileName, null, it.fileId, it.fileVersion, 0L)
            }
            try {
                progressCallback()

                // If enqueueing fails, the error is only logged. The note is still marked pending
                // and reported as PARTIAL_SUCCESS below.
                manager.fileSyncQueue.enqueueRecords(records, progressCallback)
            }
            catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.tag("sync").log(
                    if (e is ApiException) Log.WARN else Log.ERROR,
                    e,
                    "checkHashV2 enqueue fileSyncRecords failed: " + result.noteId
                )
            }
            manager.fileSyncTracker.markPending(result.noteId, accountId)
            progressCallback()
            // The pending count is read back from the queue after enqueueing, so it includes
            // records queued earlier for the same note.
            val pendingCount = manager.fileSyncQueue.countPending(result.noteId)
            progressCallback()
            manager.fileSyncTracker.updatePendingCount(pendingCount, result.noteId)
            reporter?.report(SyncStage.HASH, result.noteId, SyncResult.PARTIAL_SUCCESS)
        }

        /**
         * Only logs the count; the missing files themselves are handled through HashNoteResult.
         */
        private fun markMissing(noteId: String, files: List<MissingFile>) {
            Timber.tag("sync").a("checkHashV2 note " + noteId + ": " + files.size + " missing files")
        }
    }

    /**
     * Keeps a note's missing files between the comparison phase and the download phase.
     */
    private data class HashNoteResult(val noteId: String, val missingFiles: ArrayList<MissingFile>)

    /**
     * Starts one download coroutine per missing file and collects the ids of files that fail into
     * the shared failedFileIds set.
     */
    private class BatchFileSyncLauncher(
        private val manager: NoteSyncManager,
        private val progressCallback: () -> Unit,
        private val fileUrls: Map<String, String>,
        private val failedFileIds: MutableSet<String>,
        private val accountId: String,
        private val api: ApiClient
    ) {
        suspend fun launch(items: List<MissingFile>) = coroutineScope {
            items.map { syncItem ->
                async(Dispatchers.IO) {
                    FileSyncStep(manager, progressCallback, syncItem, fileUrls, failedFileIds, accountId, api).run()
                }
            }.awaitAll()
        }

        private class FileSyncStep(
            private val manager: NoteSyncManager,
            private val progressCallback: () -> Unit,
            private val syncItem: MissingFile,
            private val urlsByFileId: Map<String, String>,
            private val failedFileIds: MutableSet<String>,
            private val accountId: String,
            private val api: ApiClient
        ) {
            suspend fun run() {
                // downloadSemaphore belongs to the manager, so the download limit applies across
                // all chunks of this job at once.
                manager.downloadSemaphore.withPermit {
                    progressCallback()
                    val fileId = syncItem.fileId
                    val url = urlsByFileId[fileId]
                    // A file with no URL from fetchDownloadUrls is counted as failed without a
                    // download attempt, so its note is later enqueued.
                    if (url == null) {
                        Timber.tag("sync").h(
                            "checkHashV2 download skipped: no URL for fileId=" + fileId + ", itemId=" + syncItem.itemId
                        )
                        failedFileIds.add(fileId)
                        return@withPermit
                    }
                    val record = manager.buildFileSyncRecord(syncItem, syncItem.fileKind, accountId)
                    // The queue receives two callbacks: one decides whether a download is needed,
                    // the other stores the file's version as its hash mark.
                    val downloaded = manager.fileSyncQueue.download(
                        record,
                        url,
                        syncItem.localPath,
                        api.httpClient,
                        { LocalFileCheck(manager, syncItem).needsDownload() },
                        { HashMarkWriter(manager, syncItem).write() },
                        progressCallback
                    )
                    // Only a false result marks the file as failed. An exception here propagates
                    // through awaitAll instead.
                    if (!downloaded) {
                        failedFileIds.add(syncItem.fileId)
                    }
                }
            }
        }

        private class LocalFileCheck(
            private val manager: NoteSyncManager,
            private val syncItem: MissingFile
        ) {
            // A download is skipped only when the file exists and the stored version is not older.
            suspend fun needsDownload(): Boolean {
                val fileExists = File(syncItem.localPath).exists()
                val localVersion = manager.noteDao.getFileVersion(syncItem.itemId)
                // Example: fileVersion 5 with a stored version of 5 and the file present gives
                // false. If the file is absent, the result is true whatever the version.
                return !(fileExists && syncItem.fileVersion <= localVersion)
            }
        }

        private class HashMarkWriter(
            private val manager: NoteSyncManager,
            private val syncItem: MissingFile
        ) {
            suspend fun write() {
                // Stores the synced fileVersion for this itemId, which needsDownload later
                // compares against.
                manager.noteDao.markHash(mapOf(syncItem.itemId to syncItem.fileVersion))
            }
        }
    }
}
