package unnamed

import android.util.Log
import com.lorleto.prirelia.common.data.sync.v2.NoteDataConverter
import timber.log.Timber
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

class NoteSyncManager(
    val context: AppContext,
    val noteRepository: NoteRepository2,
    val apiClient: BatchTranslator,
    val fileStore: ProfileRepository,
    val preferences: CoroutineSemaphore,
    val pendingIds: MutableSet<String>,
    val activeNoteIds: MutableSet<String>,
    val counter: AtomicLong,
    val syncScheduler: ContentSyncDecider,
) {

    companion object {
        private const val TAG = "sync"
    }

    suspend fun pushItems(itemIds: List<String>, forcePull: Boolean, forceSessionTimestamp: Long) {
        if (itemIds.isEmpty()) return
        Timber.tag(TAG).d("handlePushList: $itemIds")
        // Notes are synced one at a time, each awaited before the next starts.
        for (itemId in itemIds) {
            handleNoteSync(
                SyncTrigger.PUSH,
                itemId,
                forcePull,
                forceSessionTimestamp,
            )
        }
    }

    suspend fun deleteItemsIncremental(
        noteId: String,
        deleteItemIds: List<String>,
        updateItems: LinkedHashMap<String, Any?>,
        forceSessionTimestamp: Long,
    ): Boolean {
        if (isStaleSession(forceSessionTimestamp)) {
            Timber.tag(TAG).d("incrementalItemDelete aborted (stale session): noteId=$noteId")
            return false
        }

        val noteRecord = apiClient.fetchText(noteId)
        // Checks run in order: a permanent pull failure, then a pending forced pull or suppressed
        // push, then a note that was never synced. A null record falls through to the last check
        // and is blocked there.
        if (noteRecord?.remoteStatus == "permanentPullFailure") {
            Timber.tag(TAG).h("incrementalItemDelete blocked (permanentPullFailure): noteId=$noteId")
            return false
        }
        if (noteRecord?.forcePull == true || noteRecord?.remoteStatus == "suppressPush") {
            Timber.tag(TAG).h("incrementalItemDelete blocked: noteId=$noteId, forcePull=${noteRecord?.forcePull}, status=${noteRecord?.remoteStatus}")
            return false
        }
        if (noteRecord == null || !noteRecord.remoteSynced) {
            Timber.tag(TAG).h("incrementalItemDelete blocked: note not synced: $noteId")
            return false
        }

        try {
            val network = ApiClientHolder2.getClient(context)
            val fullNote = noteRepository.findNote(noteId, includeFiles = true)
            val noteVersion = fullNote?.version
            Timber.tag(TAG).d("incrementalItemDelete start, noteId=$noteId, itemIds=$deleteItemIds")

            // Checked again because the lookups above suspend, and the session counter may have
            // moved on before the request is sent.
            if (isStaleSession(forceSessionTimestamp)) {
                Timber.tag(TAG).d("incrementalItemDelete aborted before send (stale session): noteId=$noteId")
                return false
            }

            val transport = network.configStore
            val responseWrapper = transport.deleteNoteItem(
                NoteItemsRequest(
                    clientInfo = network.getClientInfo(),
                    noteId = noteId,
                    deleteItemIds = deleteItemIds,
                    updateItems = updateItems,
                    noteVersion = noteVersion,
                ),
            )
            val data = ApiRequests.callWithDefaults(
                responseWrapper,
                NoteItemResponse::class.java,
                network.cachedId,
            ) as NoteItemResponse?

            if (!data?.errors.isNullOrEmpty()) {
                val errors = data?.errors ?: emptyList()
                // A version conflict marks the note for a forced pull; the delete still counts as failed.
                if (errors.any { it.code == "version_conflict" }) {
                    Timber.tag(TAG).h("incrementalItemDelete version conflict, setting forcePull: $noteId")
                    apiClient.fetchFlagged(noteId, forcePull = true)
                }

                Timber.tag(TAG).h("incrementalItemDelete errors: noteId=$noteId, errors=${data?.errors}")
                return false
            }

            // Without a returned version the local version is left as it is, and the delete still
            // counts as success.
            val version = data?.noteVersion
            if (version != null) {
                // Reload the note and store the version returned by the server.
                val updatedNote = noteRepository.findNote(noteId, includeFiles = true)
                if (updatedNote != null) {
                    updatedNote.setVersion(version.toInt())
                    noteRepository.saveNote(note = updatedNote, updateDb = false, optimistic = false, deferFts = false)
                }
            }

            Timber.tag(TAG).d("incrementalItemDelete success, noteId=$noteId, newVersion=${data?.noteVersion}")
            return true
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops, rather than the delete
            // being reported as a plain failure.
            if (e is CancellationException) throw e
            // A ProbeException is logged as a warning and anything else as an error. Both return
            // false.
            val level = if (e is ProbeException) Log.WARN else Log.ERROR
            Timber.tag(TAG).log(level, e, "incrementalItemDelete failed: $noteId")
            return false
        }
    }

    // A session timestamp of 0 means no session; any other value must match the current one.
    fun isStaleSession(forceSessionTimestamp: Long): Boolean {
        if (forceSessionTimestamp == 0L) return false
        return forceSessionTimestamp != counter.get()
    }

    // SHA-256 over the note data and the path, existence, size and mtime of each attached file.
    fun buildFingerprint(noteRecord: NoteRecord, noteId: String): String {
        val (files, _) = NoteFileCollector.collectFileMap(context, noteRecord, emptyMap(), noteId)
        val encoded = NoteDataConverter.encodeToDictionary(noteRecord, null)
        val canonicalData = CacheSizeGuard.normalizer.normalizeJson(encoded)
        // The TreeMap sorts files by key, so the same files always serialize in the same order. A
        // change in a file's size or mtime changes the hash.
        val canonicalFiles = TreeMap(files).mapValues { (_, file) ->
            listOf(file.path, file.exists(), file.length(), file.lastModified())
        }
        // A linked map keeps "data" before "files", so the JSON, and therefore the hash, is
        // stable.
        val envelope = linkedMapOf(
            "data" to canonicalData,
            "files" to canonicalFiles,
        )
        // UTF-8 is named so the bytes do not depend on the platform's default charset.
        val bytes = CacheSizeGuard.GSON.toJson(envelope).toByteArray(Charsets.UTF_8)
        return Sha256Hasher.sha256Hex(bytes)
    }

}
