/*
 * Fetches one chunk of notes in a single batch request, decrypts the reply and sorts each
 * requested id into returned data, missing, server-failed or unknown. Returned notes are prepared
 * against any local copy, then imported together, and each outcome updates the status store, the
 * sync queue and progress. If the imported notes reference files, their URLs are resolved and a
 * download job is started on the caller's scope, with its Deferred added to the shared results
 * list. Otherwise the imported notes are marked synced here.
 */
package unnamed

import com.lorleto.prirelia.common.data.sync.v2.NoteDataConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Pulls one chunk of notes through batch/get, imports the returned notes and
 * schedules the download of their files.
 */
class PullNotesBatchCoroutine(
    private val requestCount: AtomicInteger,
    private val itemCount: AtomicInteger,
    private val noteIds: List<String>,
    private val apiHolder: ApiClientHolder2,
    private val syncManager: NoteSyncManager,
    private val scope: CoroutineScope,
    private val chunkKey: String,
    private val results: MutableList<Deferred<Unit>>,
) {
    /**
     * The batch index is the shared request counter after increment, so concurrent chunks get
     * distinct numbers. The item counter grows by the chunk size before the request is sent, so it
     * counts failed chunks as well.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val startedAt = System.currentTimeMillis()
        val batchIdx = requestCount.incrementAndGet()
        itemCount.addAndGet(noteIds.size)
        val span = Analytics.startSpan("sync", "pull_batch_get", mapOf("request_count" to noteIds.size))
        // Set just before each phase begins, so a failure span reports whether the request or the
        // decode step threw.
        var phase = "request"
        Analytics.Span.begin(span, "request")
        // Assigned only inside the try. Every catch either rethrows or returns, so the value is
        // definitely set below.
        val response: NoteBatchDataResponse?
        try {
            val accessToken = apiHolder.accessToken()
            val reply = apiHolder.api().batchGetNotes(NoteIdsRequest(accessToken, noteIds))
            phase = "decode"
            span.enterPhase("decode", syncManager.payloadSize(reply))
            val key = apiHolder.responseKey()
            // Decryption runs on the Default dispatcher, off the caller's thread, and may yield
            // null.
            response = withContext(Dispatchers.Default) {
                NoteResponseDecryptor.decryptResponse(reply, NoteBatchDataResponse::class.java, key)
            }
        } catch (e: CancellationException) {
            span.finish("cancelled", mapOf("phase" to phase))
            throw e
        } catch (e: Exception) {
            span.finish("failure", errorAttributes(e) + mapOf("phase" to phase))
            // A ProbeException is logged with a different code than other exceptions.
            val errorCode = if (e is ProbeException) 5 else 6
            Timber.k("sync")
            Timber.f(errorCode, e, "pullNotesV2 batch/get failed for chunk")
            syncManager.emitEvent(SyncEvent.DownloadEvent(noteIds, e))
            // A failed request fails every note in the chunk, and progress moves by the full chunk
            // size, so the totals still add up.
            for (noteId in noteIds) {
                syncManager.statusStore.setStatus(scope, noteId, NoteSyncState.FAILURE)
            }
            syncManager.advanceProgress(noteIds.size)
            return
        }
        // A null decryption result is handled like a failed request but is reported with its own
        // span outcome.
        if (response == null) {
            span.finish("response_missing", mapOf("phase" to phase))
            syncManager.emitEvent(
                SyncEvent.DownloadEvent(noteIds, IllegalStateException("decryptResponse returned null"))
            )
            for (noteId in noteIds) {
                syncManager.statusStore.setStatus(scope, noteId, NoteSyncState.FAILURE)
            }
            syncManager.advanceProgress(noteIds.size)
            return
        }
        Analytics.Span.mark(span, "decoded")

        // Notes are keyed by their "id" field. Notes without one share a single key, and for
        // duplicate keys the later entry wins.
        val dataNotes = response.list?.associateBy { note -> note.get("id")?.stringValue() ?: "" } ?: emptyMap()
        val missing = response.missingIds?.toSet() ?: emptySet()
        val failed = response.failedIds?.associateBy { note -> note.noteId } ?: emptyMap()
        Timber.k("sync")
        Timber.d("pullNotesV2 batch/get: data=${dataNotes.size}, missing=${missing.size}, failed=${failed.size}")

        val prepared = ArrayList<PreparedNote>()
        // Checks run in a fixed order: returned data first, then missing, then failed. An id in
        // more than one group takes the first matching branch. Ids outside every group take the
        // last branch.
        for (noteId in noteIds) {
            syncManager.statusStore.markSyncing(scope, noteId)
            if (dataNotes.containsKey(noteId)) {
                try {
                    val json = dataNotes[noteId]!!
                    val note = NoteDataConverter.toNote(json)
                    val attachments = NoteDataConverter.toAttachments(json)
                    val remoteFiles = NoteFileMapper.fileIndex(note, attachments)
                    // The local copy, if any, gives the previous trash state, update time and file
                    // index, which are recorded before the incoming note replaces it.
                    val localNote = syncManager.noteRepository.findNote(noteId, false)
                    val tracker = syncManager.noteStateTracker
                    val wasTrashed = localNote != null && localNote.isTrashed()
                    val localUpdatedAt = localNote?.updatedAt()
                    val isTrashed = note.isTrashed()
                    val pinnedIds = AppSettings.getInstance(syncManager.context).pinnedNoteIds()
                    val isPinned = pinnedIds != null && pinnedIds.contains(noteId)
                    tracker.recordIncoming(noteId, wasTrashed, localUpdatedAt, isTrashed, isPinned)
                    val localAttachments = syncManager.noteRepository.getAttachments(noteId)
                    val localFiles = if (localNote != null) {
                        NoteFileMapper.fileIndex(localNote, localAttachments)
                    } else {
                        null
                    }
                    // With no local note, the previous file index is empty, so every remote file
                    // counts as new.
                    val previousFiles: Map<String, Int> = localFiles ?: emptyMap()
                    NoteFileMapper.mergeFileIndex(note, previousFiles, attachments)
                    val flag = readSyncFlag(json)
                    // Attachments are saved during preparation, before the batch import below.
                    syncManager.noteRepository.saveAttachments(note, attachments)
                    prepared.add(PreparedNote(noteId, note, attachments, previousFiles, remoteFiles, flag))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val message = "pullNotesV2 prepare note failed: $noteId"
                    val errorCode = if (e is ProbeException) 5 else 6
                    Timber.k("sync")
                    Timber.f(errorCode, e, message)
                    // Removes the note from the tracker's pending collection, as is done for
                    // import failures.
                    syncManager.noteStateTracker.pending.remove(noteId)
                    syncManager.emitEvent(SyncEvent.NoteFailed(noteId, e))
                    // Queue errors are swallowed, so the status update and progress step still
                    // run.
                    runCatching { syncManager.syncQueue.markFailed(noteId, true) }
                    // shouldGiveUp chooses between a permanent failure and a retryable one.
                    val giveUp = syncManager.shouldGiveUp(noteId)
                    syncManager.statusStore.setStatus(
                        scope,
                        noteId,
                        if (giveUp) NoteSyncState.PERMANENT_FAILURE else NoteSyncState.FAILURE,
                    )
                    syncManager.advanceProgress(1)
                }
            } else if (missing.contains(noteId)) {
                Timber.k("sync")
                Timber.h("pullNotesV2 note missing on server: $noteId")
                syncManager.emitEvent(SyncEvent.NoteFailed(noteId, NoteMissingOnServerError))
                // A note missing on the server is removed from the queue, not marked failed, and
                // always ends as a permanent failure.
                syncManager.inFlightNotes.remove(noteId)
                runCatching { syncManager.syncQueue.removeNote(noteId) }
                syncManager.statusStore.setStatus(scope, noteId, NoteSyncState.PERMANENT_FAILURE)
                syncManager.advanceProgress(1)
            } else if (failed.containsKey(noteId)) {
                val code = failed[noteId]?.code
                Timber.k("sync")
                Timber.h("pullNotesV2 server processing failed: $noteId, code: $code")
                syncManager.emitEvent(SyncEvent.NoteFailed(noteId, ServerProcessingError))
                runCatching { syncManager.syncQueue.markFailed(noteId, true) }
                val giveUp = syncManager.shouldGiveUp(noteId)
                syncManager.statusStore.setStatus(
                    scope,
                    noteId,
                    if (giveUp) NoteSyncState.PERMANENT_FAILURE else NoteSyncState.FAILURE,
                )
                syncManager.advanceProgress(1)
            } else {
                Timber.k("sync")
                Timber.h("pullNotesV2 unknown state: $noteId")
                syncManager.emitEvent(
                    SyncEvent.NoteFailed(noteId, IllegalStateException("noteId neither in dataMap/missingSet/failedMap"))
                )
                runCatching { syncManager.syncQueue.markFailed(noteId, true) }
                val giveUp = syncManager.shouldGiveUp(noteId)
                syncManager.statusStore.setStatus(
                    scope,
                    noteId,
                    if (giveUp) NoteSyncState.PERMANENT_FAILURE else NoteSyncState.FAILURE,
                )
                syncManager.advanceProgress(1)
            }
        }

        // Each prepared note moves progress once here: on import, when reported as an import
        // failure, or when the import result names neither.
        val imported = ArrayList<ImportedNote>()
        if (prepared.isNotEmpty()) {
            // All prepared notes go to the repository in one importNotes call.
            val items = prepared.map { item -> importItemOf(item.note, item.attachments, item.flag) }
            val importResult = syncManager.noteRepository.importNotes(items)
            for ((noteId, error) in importResult.failures) {
                syncManager.emitEvent(SyncEvent.NoteFailed(noteId, error))
                syncManager.noteStateTracker.pending.remove(noteId)
                runCatching { syncManager.syncQueue.markFailed(noteId, true) }
                val giveUp = syncManager.shouldGiveUp(noteId)
                syncManager.statusStore.setStatus(
                    scope,
                    noteId,
                    if (giveUp) NoteSyncState.PERMANENT_FAILURE else NoteSyncState.FAILURE,
                )
                syncManager.advanceProgress(1)
            }
            val importedIds = importResult.importedIds.toSet()
            for (item in prepared) {
                if (importedIds.contains(item.noteId)) {
                    // In-flight tracking ends on import, before any file download is scheduled.
                    syncManager.inFlightNotes.remove(item.noteId)
                    val files = NoteFileMapper.prepareFiles(
                        syncManager.context,
                        item.note,
                        item.attachments,
                        previousFiles = item.previousFiles,
                        remoteFiles = item.remoteFiles,
                    )
                    imported.add(ImportedNote(item.noteId, item.note, files))
                    syncManager.advanceProgress(1)
                }
            }
            // Every prepared note must be either imported or reported as failed by the import.
            val accounted = importedIds + importResult.failures.keys
            for (item in prepared) {
                if (!accounted.contains(item.noteId)) {
                    Timber.k("sync")
                    Timber.b("pullNotesV2 progress gap: unaccounted noteId=${item.noteId}")
                    syncManager.emitEvent(
                        SyncEvent.NoteFailed(item.noteId, IllegalStateException("unaccounted in importResult"))
                    )
                    syncManager.statusStore.setStatus(scope, item.noteId, NoteSyncState.FAILURE)
                    syncManager.advanceProgress(1)
                }
            }
            // Weighted progress grows by 13 per item sent to import, so 4 prepared notes add 52.
            syncManager.weightedProgress.addAndGet(items.size * 13)
        }

        val fileRefs = ArrayList<NoteFileMapper.FileRef>()
        for (note in imported) {
            fileRefs.addAll(note.files)
        }
        if (fileRefs.isNotEmpty()) {
            // Refs with an empty file id are not sent for URL resolution.
            val requested = fileRefs.filter { ref -> ref.fileId.length > 0 }
            val requestedIds = requested.map { ref -> ref.fileId }
            val urlResult = syncManager.resolveFileUrls(apiHolder, requestedIds)
            val resolvedUrls = urlResult.resolvedUrls
            Timber.k("sync")
            Timber.d("pullNotesV2 fileUrls: requested=${requested.size}, resolved=${resolvedUrls.size}")
            val notesWithMissingFiles = LinkedHashSet<String>()
            for (note in imported) {
                // A file counts as missing only if the resolver knows its id but returned no URL.
                // Ids the resolver does not know are not counted here.
                val missingFiles = note.files.filter { ref ->
                    ref.fileId.length > 0 &&
                        urlResult.knownFileIds.contains(ref.fileId) &&
                        resolvedUrls[ref.fileId] == null
                }
                val missingFileIds = missingFiles.map { ref -> ref.fileId }
                if (missingFileIds.isNotEmpty()) {
                    // A note joins the missing set only when recordMissingFiles returns true.
                    if (syncManager.recordMissingFiles(note.noteId, missingFileIds)) {
                        notesWithMissingFiles.add(note.noteId)
                    }
                } else {
                    // A note whose known files all resolved leaves the pending-file set.
                    syncManager.pendingFileNotes.remove(note.noteId)
                }
            }
            syncManager.publishProgress()
            val elapsed = System.currentTimeMillis() - startedAt
            Timber.k("NoteSyncManager.PERF")
            Timber.d(
                "perf.sync.pull.batch: batch=$batchIdx, elapsed=${elapsed}ms, chunk_size=${noteIds.size}" +
                    ", prepared=${prepared.size}, missing_files=${fileRefs.size}"
            )
            // The download list is built before the imported and prepared lists are cleared.
            val pending = imported.map { note -> NoteFilesToFetch(note.noteId, note.files) }
            imported.clear()
            prepared.clear()
            val knownFileIds = urlResult.knownFileIds
            // The download runs on the IO dispatcher in the caller's scope. Its Deferred is added
            // to results so the caller can await it. The early return skips the success marking
            // below.
            results.add(
                coroutineScope.async(Dispatchers.IO) {
                    DownloadNoteFilesCoroutine(
                        pending,
                        syncManager,
                        chunkKey,
                        scope,
                        notesWithMissingFiles,
                        resolvedUrls,
                        apiHolder,
                        knownFileIds,
                    )(this)
                }
            )
            return
        }

        // Reached only when no imported note has file refs. Each note is marked synced under this
        // chunk key, its tracking state is cleared, and an update is emitted for it.
        for (note in imported) {
            syncManager.syncQueue.markSynced(note.noteId, chunkKey)
            syncManager.noteStateTracker.clear(note.noteId)
            syncManager.inFlightNotes.remove(note.noteId)
            syncManager.retryCounts.remove(note.noteId)
            syncManager.statusStore.setStatus(scope, note.noteId, NoteSyncState.SUCCESS)
            syncManager.noteRepository.noteUpdates.emit(note.noteId)
        }
        // Also runs when nothing was prepared, so progress is published for every chunk.
        syncManager.publishProgress()
    }
}
