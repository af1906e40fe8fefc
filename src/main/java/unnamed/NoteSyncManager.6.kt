package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import timber.log.Timber

class NoteSyncManager private constructor(
    private val context: AccountProvider
) {
    private val apiClient = BatchTranslator.getInstance()
    private val noteRepository = NoteRepository.getInstance()

    private val counter = AtomicLong(0L)

    private val fileStore = ProfileRepository.getInstance()

    private val fileUrlRepository = FileSyncHelper()
    private val fileUrlCount = AtomicInteger(0)
    private val activeDownloads = AtomicInteger(0)

    private val syncScheduler = NoteSyncContinuation()
    private val changeFlow =
        Flow3()

    suspend fun queryNoteDetails(noteIds: List<String>): NoteDetailResponse? {
        return try {
            val apiClient = ApiClient.getInstance(context)
            val configStore = apiClient.configStore
            val request = NoteIdsCommand(apiClient.clientInfo, noteIds)
            val call = configStore.getNoteDetail(request)
            ApiRequests.callWithDefaults(call, NoteDetailResponse::class.java, apiClient.decryptKey
            )
        } catch (e: Throwable) {
            val message = "queryNoteDetail error, noteIds: $noteIds"
            // Network failures log at warn level and all other errors at error level. Both return
            // null.
            if (e is NetworkException) {
                Timber.tag("sync").w(e, message)
            } else {
                Timber.tag("sync").e(e, message)
            }
            null
        }
    }

    suspend fun pushNoteIds(
        noteIds: Set<String>,
        source: String,
        onStep: () -> Unit
    ) {
        for (id in noteIds) {
            onStep()
            // onStep runs four times per id, so progress advances by four per note. An empty set
            // does nothing.
            val removed = fileStore.deleteRecord(id)
            onStep()
            BatchTranslator.translateWithCurrentDate(apiClient, id, source)
            onStep()
            apiClient.fetchIndexed(removed, id)
            onStep()
            // The note is reloaded only when deleteRecord returned 0, and a change is emitted only
            // if that record exists.
            if (removed == 0) {
                val record = noteRepository.loadNoteRecord(id, true)
                if (record != null) {
                    noteRepository.noteChangedFlow.emit(id)
                }
            }
        }
    }

    suspend fun fetchFileUrls(
        apiClient: ApiClient,
        fileIds: List<String>,
        onStep: () -> Unit
    ): Map<String, String>? {
        onStep()
        fileUrlCount.incrementAndGet()
        val configStore = apiClient.configStore
        val request = FileListRequest(apiClient.clientInfo, fileIds)
        val call = configStore.getFileUrls(request)
        onStep()
        val response = ApiRequests.callWithDefaults(call, FileUrlListResponse::class.java, apiClient.decryptKey
        )
        // A null response throws, while an empty list returns an empty map.
        if (response == null) {
            error("decryptResponse returned null for fileUrls")
        }
        val map = mutableMapOf<String, String>()
        response.getList()?.forEach { entry ->
            val fileId = entry.getFileId()
            val url = entry.getUrl()
            // Entries with a null or empty id or url are dropped. A repeated fileId keeps the last
            // url.
            if (fileId != null && url != null && fileId.isNotEmpty() && url.isNotEmpty()) {
                map[fileId] = url
            }
        }
        return map
    }

    suspend fun resolvePendingFiles(
        uid: String,
        noteId: String,
        fileIds: Set<String>?,
        onStep: () -> Unit
    ) {
        val step: () -> Unit = { onStep() }
        step()
        val record = noteRepository.loadNoteRecord(noteId, false) ?: return
        step()
        // Stop without syncing when the note is missing, belongs to another uid, or is in the
        // trash.
        if (record.getUid() != uid || record.isTrashed) return

        val audioIds = record.getAudios() ?: emptyList()
        val availableAudios = record.getAudioList() ?: emptyList()
        val filteredAudios = availableAudios.filter { audioIds.contains(it.getId()) }
        val memoIds = record.getMemos() ?: emptyList()
        val availableMemos = record.getMemoList() ?: emptyList()
        val filteredMemos = availableMemos.filter { memoIds.contains(it.getId()) }
        val entries =
            filteredAudios + filteredMemos

        // An entry with an empty uid counts as the caller's. A null fileIds applies no limit.
        val fileIdsToProcess = entries.filter { entry ->
            val uidMatches = entry.getUid().isEmpty() || entry.getUid() == uid
            val notRestricted = fileIds == null || fileIds.contains(entry.getId())
            if (!uidMatches || !notRestricted) return@filter false
            val filePath = entry.getLocalFilePath(context)
            // Only files with a known local path that no longer exist are fetched. A null path is
            // skipped.
            val fileMissing = filePath != null && !File(filePath).exists()
            fileMissing
        }.map { item -> item.getId()
        }.toMutableSet()
        // Nothing is marked or pushed when every file is present.
        if (fileIdsToProcess.isEmpty()) return
        // Records are marked before the pending sync runs and before the push, and this order is
        // kept.
        fileUrlRepository.markManualRecords(uid, noteId, fileIdsToProcess, step)
        processFileSyncPending(uid, noteId, fileIdsToProcess, step, true)
        step()
        pushPendingRecords(listOf(noteId), false, fileIdsToProcess, step)
    }

    suspend fun onLocalNoteChanged(noteId: String, operationId: Long) {
        val statusRecord =
            apiClient.fetchText(noteId)
        // Checked before forcePull, so a permanent pull failure is always deferred into
        // pendingPush.
        if (statusRecord?.remoteStatus == "permanentPullFailure") {
            Timber.tag("sync").i("syncLocalNoteChanged deferred (permanentPullFailure): noteId=$noteId — queued into pendingPush for recovery")
            apiClient.fetchWithFlag(noteId, true)
            return
        }

        // A null status record falls through to a normal push.
        if ((statusRecord?.forcePull
                ?: false) || statusRecord?.remoteStatus == "suppressPush"
        ) {
            Timber.tag("sync")
                .i("syncLocalNoteChanged deferred: noteId=$noteId, forcePull=${statusRecord?.forcePull}, remoteStatus=${statusRecord?.remoteStatus} — queued into pendingPush for recovery")
            apiClient.fetchWithFlag(noteId, true)
            return
        }

        pushItems(listOf(noteId), false, operationId)
    }

}
