package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class NoteSyncManager(
    val context: AppContext,
    val noteRepository: NoteRepository,
    val fileUrlRepository: FileSyncQueue,
    val apiClient: BatchTranslator,
    val fileStore: ProfileRepository,
    val syncScheduler: NoteSyncContinuation,
    val pendingIds: Set<String>,
    val activeNoteIds: Set<String>,
    val fileUrlResolver: CacheSizeGuard,
    val noteDao: SyncState2,
    val apiClient2: ItemCounter,
    val preferences: CoroutineSemaphore,
    val activeJobs2: ConcurrentHashMap<Any, Any>
) {
    data class FileUrlsResult(
        val urlMap: Map<String, String>,
        val queriedFileIds: Set<String>
    )

    /**
     * Processes the pending file-sync records of [uid], limited to [noteId] and [syncIds] when given:
     * groups them by note, resolves the notes and their local files, uploads what needs it and
     * pushes the affected notes.
     */
    suspend fun processFileSyncPending(
        uid: String,
        noteId: String?,
        syncIds: Set<String>?,
        onEvent: () -> Unit,
        isAppDriven: Boolean
    ) {
        onEvent()
        val pendingRecords = if (isAppDriven) {
            // An app-driven call must name both the note and the sync ids; a null here throws
            // IllegalArgumentException before anything is read.
            requireNotNull(noteId)
            requireNotNull(syncIds)
            fileUrlRepository.findPendingRecords(uid, noteId, syncIds)
        } else {
            fileUrlRepository.queue.loadAllForUser(uid)
        }.filter { r: FileSyncRecord ->
            (noteId == null || r.noteId == noteId) && (syncIds == null || r.fileId in syncIds)
        }
        onEvent()

        if (pendingRecords.isEmpty()) {
            Timber.tag("sync")
            Timber.d("processFileSyncPending: queue empty, uid=$uid")
            return
        }

        Timber.tag("sync")
        Timber.d("processFileSyncPending: ${pendingRecords.size} records, uid=$uid")

        val notesByRecords = pendingRecords.groupBy { it.noteId }
        val noteIds = notesByRecords.keys

        // Files to upload, and the notes to push afterwards.
        val uploads = mutableListOf<FileSyncItem>()
        val notesToPush = mutableSetOf<String>()

        // Load the notes in parallel, at most 8 at a time; notes that are not found are left out.
        val limiter = ConcurrencyLimiter(8)
        /**
         * The scope waits for every lookup, and a lookup that throws cancels the others.
         */
        val notesById = coroutineScope {
            noteIds.map { id ->
                async { limiter.withPermit { id to noteRepository.findById(id, markRemoteFetch = false)?.toNote() } }
            }.awaitAll()
        }.mapNotNull { (id, note) -> if (note != null) id to note else null }.toMap()

        notesByRecords.forEach { (groupNoteId, records) ->
            onEvent()

            val note = notesById[groupNoteId]
            // Note missing locally: clean its queue rows and push it.
            if (note == null) {
                Timber.tag("sync")
                Timber.h("processFileSyncPending: note not found, cleaning queue: noteId=$groupNoteId")
                fileUrlRepository.queue.deleteRecord(groupNoteId)
                notesToPush.add(groupNoteId)
                return@forEach
            }
            // When a single note was requested, skip notes of other users and read-only notes.
            if (noteId != null && (note.userId != uid || note.isReadOnly)) {
                return@forEach
            }

            val contextItems = note.attachmentsWithLikes + note.linkImages + (note.documentList ?: emptyList())
            val itemsById = contextItems.associateBy { it.id }

            records.forEach { record ->
                onEvent()
                val fileId = record.fileId
                if (fileId.isNullOrEmpty()) {
                    Timber.tag("sync")
                    Timber.h("processFileSyncPending: missing fileId, syncId=${record.syncId}")
                    // The record stays queued for retry, but its note is still pushed.
                    fileUrlRepository.scheduleRetry(record, !isAppDriven)
                    notesToPush.add(groupNoteId)
                    return@forEach
                }

                // Take the item from the note, else look it up by id, then resolve its local path.
                val item = itemsById[record.itemId]
                    ?: record.itemId?.let { itemId -> noteRepository.findImageItem(itemId) }
                val localPath = item?.resolveLocalPath(context)
                onEvent()
                if (localPath == null) {
                    Timber.tag("sync")
                    Timber.h("processFileSyncPending: local path unresolved, syncId=${record.syncId}, itemId=${record.itemId}")
                    fileUrlRepository.scheduleRetry(record, !isAppDriven)
                    notesToPush.add(groupNoteId)
                    return@forEach
                }

                // Already synced when the file exists and its version is at least the queued one;
                // otherwise it is uploaded.
                val recordVersion = record.fileVersion
                // item is non-null here because localPath was resolved from it. A null queued
                // version means only a missing file triggers an upload; for example, local version
                // 3 against queued 5 uploads, while 5 against 5 resets the retry state.
                if (!File(localPath).exists() || (recordVersion != null && item!!.version() < recordVersion)) {
                    uploads.add(FileSyncItem(
                        record = record,
                        fileId = fileId,
                        localPath = localPath
                    ))
                    notesToPush.add(groupNoteId)
                } else {
                    fileUrlRepository.resetRetryState(record)
                    notesToPush.add(groupNoteId)
                }
            }
        }

        // Nothing to upload: just push the notes.
        if (uploads.isEmpty()) {
            // notesToPush can be empty here when every group was skipped for ownership or
            // read-only.
            pushNoteIds(notesToPush, uid, onEvent)
            return
        }

        // Fetch the URLs of all files to upload in one call.
        val client = ApiClient.from(context)
        val fileIds = uploads.map { it.fileId }
        /**
         * keyMap may resolve fewer files than requested; the whole map goes to every upload, which
         * does its own lookup.
         */
        val keyResult = fetchFileUrls(client, ArrayList(fileIds), "processFileSyncPending", onEvent)
        val keyMapRaw = keyResult.urlMap
        val keyMap = keyMapRaw

        Timber.tag("sync")
        Timber.d("processFileSyncPending fileUrls: requested=${uploads.size}, resolved=${keyMap.size}")

        // Reserve permits for the uploads.
        val maxParallel = PermitCounter.permitsFor(context)
        /**
         * Permits are added before any upload launches, scaled to the context.
         */
        preferences.addPermits(maxParallel)

        /**
         * coroutineScope returns only after every upload finishes, so the push below sees their
         * results. One failing upload cancels the rest and skips the push.
         */
        coroutineScope {
            uploads.forEach { upload ->
                launch { uploadPendingFile(client, upload, keyMap, fileUrlRepository, isAppDriven, onEvent) }
            }
        }

        // Push the affected notes.
        pushNoteIds(notesToPush, uid, onEvent)
    }

}
