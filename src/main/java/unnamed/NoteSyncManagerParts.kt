package unnamed

import android.util.Log
import com.lorleto.prirelia.common.data.sync.v2.NoteDataConverter
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Deferred
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

// Pieces of the note store (NoteSyncManager) that stood in no file; written from its calls.

/** Why a note's push failed, as its failure log names it (NoteSyncManager.logPushNoteFailure). */
enum class PushFailureReason(val code: String) {
    OVERSIZED_PAYLOAD("oversized_payload"),
    SERVER_ERROR("server_error"),
    VERSION_CONFLICT("version_conflict"),
    NO_RESPONSE("no_response"),
    REQUEST_FAILED("request_failed"),
}

/** What started a note's whole push (NoteSyncManager.handleNoteSync). */
enum class SyncTrigger { PUSH }

/** Hashes what the sync logs in place of a note id, so that no id stands in a log in plain form. */
object NoteHasher {
    fun hash(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}

/** The state of the notes' sync: the stage of a pull the note store is in (NoteSyncManager.states). */
sealed class SyncStatus {
    object IDLE : SyncStatus()
    object METADATA : SyncStatus()
}

/** The pull's progress: notes done of total in its stage, with the sync button's visibility and state. */
data class SyncState(
    val progress: Int,
    val total: Int,
    val status: SyncStatus,
    val btnVisible: Int = 0,
    val btnState: Int = 0,
) {
    companion object {
        val INITIAL = SyncState(0, 0, SyncStatus.IDLE)
    }
}

/** What a note's remote state makes of the pull, push and pending lists (NoteSyncManager.applyStateOverrides). */
enum class StatusDecision { SkipAll, ForcePull, KeepPendingPush, SuppressPush, None }

/** The stage of a note's sync that its reporter is told of, and how it ended (NoteSyncManager.checkHashes). */
enum class SyncStage { HASH }

enum class SyncOutcome { SUCCESS, FAILURE }

/** The multipart pieces of the note sync's pushes (NoteSyncManager.pushNote, handleNoteSync): a JSON data part and the files beside it. */
object UploadHelper {
    val mediaType = "application/json; charset=utf-8".toMediaType()

    /** One form part a file, named by its key (the file's id); a key without a file sends nothing. */
    fun buildUploads(files: Map<String, File?>): List<MultipartBody.Part> =
        files.mapNotNull { (key, file) ->
            file?.let { MultipartBody.Part.createFormData(key, it.name, it.asRequestBody("application/octet-stream".toMediaType())) }
        }
}

/**
 * What the note store's file work reports (NoteSyncManager.recordEvent, its change flow): failures
 * counted by the stage they came from, and the summary of those counts.
 */
sealed class FileEvent {
    enum class EventType { BATCH_FETCH, NOTE_IMPORT, FILE_URL_RESOLVE, SUMMARY }

    abstract val type: EventType

    /** A note that kept failing: its retries used up, or its files' urls missing. */
    data class ChunkFailedEvent(val noteId: String, val error: Throwable) : FileEvent() {
        override val type get() = EventType.NOTE_IMPORT
    }

    /** A batch of notes whose files' urls stayed missing. */
    data class BatchFailedEvent(val noteIds: List<String>, val error: Throwable) : FileEvent() {
        override val type get() = EventType.BATCH_FETCH
    }

    /** A chunk of file ids whose urls could not be fetched, after one retry. */
    data class ChunkFailed(val fileIds: List<String>, val error: Throwable) : FileEvent() {
        override val type get() = EventType.FILE_URL_RESOLVE
    }

    /** The failures counted in a pull, by stage (NoteSyncManager.obtainEvents). */
    data class BatchEvent(val ackCount: Int, val counts: Map<EventType, Int>) : FileEvent() {
        override val type get() = EventType.SUMMARY
    }
}

/** A note's download failed three times over (NoteSyncManager.handleRepeatedFailure). */
object RetryLimitReached : Exception("retry limit reached")

/** The ids a sync run sorted its notes into, kept until they are done (NoteSyncManager.reconcileNotes). */
data class SyncingIdLists(val pullIds: List<String>, val pushIds: List<String>, val hashIds: List<String>)

/** What a pull of notes is for, as its logs name it (NoteSyncManager.pullNotesWithType). */
enum class Saveable { PULL }

/** The server's changes that a sync applies here (NoteSyncManager.syncRemoteDeletes takes its deletes; PendingDelete.java). */
object SyncChanges {
    class Deletes(deletes: List<PendingDelete>) : List<PendingDelete> by deletes
}

/** A file of the upload queue to send (NoteSyncManager.processFileSyncPending): its queue row, its id and where it lies here. */
data class FileSyncItem(val record: FileSyncRecord, val fileId: String, val localPath: String)

/** How a file's download ended (downloadFileJob, NoteSyncManager.downloadFile): the path it was written to, or the failure. */
sealed class FetchResult {
    data class FetchSuccess(val path: String) : FetchResult()
    data class FetchError(val error: Throwable) : FetchResult()
}

/**
 * One batch of a pull (pullNotesV2Coroutine): the notes asked for through note/batch/get, each
 * returned note stored here as the server holds it and marked synced; a note the server lacks is
 * given up, a failed request leaves the batch's notes to be pulled again. Counts the batch and its
 * notes for the pull's log. The fuller form, PullNotesBatchCoroutine (out), also imports the
 * notes' items and fetches their files.
 */
suspend fun pullNotesBatchCoroutine(
    batchCount: AtomicInteger,
    noteCount: AtomicInteger,
    batch: List<String?>,
    client: ApiClientHolder2,
    store: NoteSyncManager,
    type: Saveable,
    accountId: String,
    tasks: MutableList<Deferred<Any>>,
) {
    val noteIds = batch.filterNotNull()
    batchCount.incrementAndGet()
    noteCount.addAndGet(noteIds.size)
    val response = try {
        ApiRequests.callWithDefaults(
            client.configStore.getNotesBatch(NoteIdsRequest(client.getUpdatedClientInfo(), noteIds)),
            NoteBatchDataResponse::class.java, client.cachedId,
        )
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.tag("sync").log(if (e is NetworkException) Log.WARN else Log.ERROR, e, "pullNotesV2 batch/get failed: $type")
        null
    }
    val notes = response?.list.orEmpty().associateBy { it.get("id")?.asString.orEmpty() }
    for (noteId in noteIds) {
        val json = notes[noteId]
        val result = when {
            json != null -> {
                val note = NoteDataConverter.toNoteRecord(json)
                if (note.uid.isEmpty()) note.uid = accountId
                store.noteRepository.saveNote(note, false, false, false)
                store.apiClient.fetchFlagged(noteId, false)
                store.apiClient.fetchToggled(noteId, true)
                store.noteRepository.noteChangedFlow.emit(noteId)
                SyncResultType.SUCCESS
            }
            response?.missingIds?.contains(noteId) == true -> SyncResultType.PERMANENT_FAILURE
            else -> SyncResultType.FAILURE
        }
        store.addProgress(1)
        store.dataStore.onNoteSyncFinish(NoteSyncType.TODO_TYPE_NOTE, noteId, result)
    }
}
