package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import timber.log.Timber

class NoteSyncManager(
    val context: AppContext,
    val noteRepository: NoteRepository2,
    val fileUrlRepository: FileSyncQueue,
    val apiClient: BatchTranslator,
    val fileStore: ProfileRepository,
    val scope: ViewModelScope,
    val syncScheduler: NoteSyncContinuation,
    val eventBus: SyncEventContainer,
    val apiClient2: ArgumentMessenger,
    val preferences: DispatcherHandle,
) {
    var isInitialized = false

    val sequenceCounter = AtomicLong(0)

    val pendingIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    val activeNoteIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    val jobCache = ConcurrentHashMap<Any, Any>()

    val activeJobs = ConcurrentHashMap<Any, Any>()

    data class FileUrlsResult(
        val urlMap: Map<String, String>,
        val queriedFileIds: Set<String>,
    )

    suspend fun syncDeletedNotesToServer(
        notes: ArrayList<NoteRef>,
        sessionId: Long,
    ) {
        // Checked again just before the request as well, so a session that goes stale mid-call
        // never sends deletes.
        if (isStaleSession(sessionId)) {
            Timber.tag("sync").d("syncNoteDelete2Server aborted (stale session)")
            return
        }
        Timber.tag("sync").d("syncNoteDelete2Server: $notes")

        val ids = notes.map { it.noteId }

        if (isStaleSession(sessionId)) {
            Timber.tag("sync").d("syncNoteDelete2Server aborted before send (stale session)")
            return
        }

        try {
            ServerClient.get(context)
                .let { client ->
                    ResponseLoader.load(
                        client.service().deleteNote(
                            NotesHolder(client.baseParams(), notes)
                        ),
                        NotesHolder::class.java,
                        client.responseKey
                    )
                }?.let {
                    // Deleted notes are cleared locally only after the server returns a non-null
                    // response, so failed deletes stay queued for the next sync.
                    val config = ConfigManager.from(context)
                    config.removeDeletedNotes(ids)
                }
        } catch (e: Throwable) {
            // Network failures are expected offline and logged at WARN; everything else is logged
            // at ERROR.
            val priority = if (e is NetworkException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, e, "syncNoteDelete2Server error, notes: $notes")
        }
    }

    // --- Sync実行 ---

    suspend fun syncRemoteDeletes(deletes: SyncChanges.Deletes) {
        for (pending in deletes) {
            syncRemoteDelete(pending)
        }
    }

    suspend fun syncPendingDeletedNotes(sessionId: Long) {
        Timber.tag("sync").d("syncPendingDeletedNotes")

        // A missing or empty deleted-notes list sends nothing.
        ConfigManager.from(context)
            .getDeletedNotes()
            ?.takeIf { it.isNotEmpty() }
            ?.let { deletedNotes -> deletedNotes.map { it.toNoteInfo() } }
            ?.let { ArrayList(it) }
            ?.let { syncDeletedNotesToServer(it, sessionId) }
    }

    suspend fun syncRemoteDelete(
        pending: PendingDelete,
    ) {
        Timber.tag("sync").d("syncRemoteDelete noteId: ${pending.noteId}")

        val nid = pending.noteId
        // A note not found locally needs no delete.
        val recipe = noteRepository.findNote(nid, true) ?: return
        if (!pending.deleteLocally) return

        noteRepository.deleteLocalNote(recipe)
    }

    suspend fun syncUserNote(
        isManual: Boolean,
    ): Boolean {
        val uid = ConfigManager.from(context)
            .getProfile()?.uid ?: return false

        // An empty uid is treated like a missing profile: nothing is synced.
        if (uid.isEmpty()) return false

        try {
            // A failure in the file-sync queue is logged but does not stop the version sync below.
            // Cancellation is rethrown.
            processFileSyncPending(uid, null, null, DefaultRetryState(0), false)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val priority = if (e is NetworkException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(
                priority,
                e,
                "syncUserNote V2: file_sync pending queue error",
            )
        }

        val operation = IncidentDiagnostics.startOperation(
            "sync",
            "note_version",
            emptyMap(),
        )
        // Updated before each step so a failure report names the phase that failed.
        var lastStage = "request"
        operation.recordEvent(lastStage, emptyMap())
        val synced = try {
            val client = ServerClient.get(context)
            val rawResponse = client.service().getNoteVersion(NoteIdsQuery(client.baseParams()))
            lastStage = "decode"
            operation.recordEvent(lastStage, mapOf("response_code" to rawResponse.code))
            val response = ResponseLoader.load(rawResponse, NoteVersionResponse::class.java, client.responseKey)
            if (response == null) {
                operation.finish("response_missing", emptyMap())
                // This path finishes the operation itself, so the completed report below is
                // skipped.
                return false
            }

            lastStage = "local_read"
            operation.recordEvent(lastStage, emptyMap())
            val localList = noteRepository.dao.getNoteVersions(uid)

            lastStage = "apply"
            operation.recordEvent(lastStage, mapOf("batch_size" to (response.list?.size ?: 0)))
            // A null server list is treated as empty, with batch_size reported as 0.
            reconcileNotes(localList, response.list ?: emptyList(), true, isManual)

            true
        } catch (ce: CancellationException) {
            // A failing diagnostics report must not hide the original error.
            try {
                operation.finish("cancelled", AppUtils.buildErrorAttributes(ce) + mapOf("phase" to lastStage))
            } catch (ignored: Exception) {
            }
            // Rethrown so coroutine cancellation still propagates after the diagnostics report.
            throw ce
        } catch (e: Exception) {
            try {
                operation.finish("failure", AppUtils.buildErrorAttributes(e) + mapOf("phase" to lastStage))
            } catch (ignored: Exception) {
            }
            val priority = if (e is NetworkException) Log.WARN else Log.ERROR
            Timber.tag("sync").log(priority, e, "syncUserNote error")
            false
        }
        // Failure paths have already finished the operation, so only success finishes it here.
        if (synced) {
            operation.finish("completed", emptyMap())
        }
        return synced
    }

}
