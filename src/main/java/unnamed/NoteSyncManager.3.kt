package unnamed

import android.util.Log
import com.lorleto.prirelia.common.data.sync.v2.NoteDataConverter
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

// Part 3 of 12 of the class NoteSyncManager. This part holds the code that
// pushes one note to the server: it checks the note's sync state, builds the request body
// and files, sends it, and handles the response.
// Used here, declared in other parts:
//   fun isStaleSession(session: Long): Boolean
class NoteSyncManager(
    private val scope: CoroutineScope,
    private val context: AccountProvider,
    private val apiClient: BatchTranslator,
    private val noteRepository: NoteRepository,
    private val fileStore: ProfileRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val counter: AtomicLong,
    private val pendingIds: Set<String>,
    private val activeNoteIds: Set<String>,
    private val apiClient2: ItemCounter,
    private val fileUrlResolver: CacheSizeGuard,
    private val preferences: CoroutineSemaphore,
) {

    private val mutex = Mutex()

    /**
     * Pushes one event for a note. Returns true only when the response resolves to
     * SyncState.Success. Every block, stale session, error or caught exception returns false.
     */
    suspend fun pushNote(
        tag: String,
        id: String,
        type: String,
        data: String,
        files: Map<String, File?>,
        session: Long,
        call: suspend (AccountApiConfig, RequestBody, List<MultipartBody.Part>) -> ErrorResponse<NoteItemResponse>
    ): Boolean {
        // Check session before starting
        if (isStaleSession(session)) {
            Timber.tag("sync").d("$tag aborted (stale session): noteId=$id")
            return false
        }

        val record = apiClient.fetchText(id)

        // Check permanent pull failure
        if (record?.remoteStatus == "permanentPullFailure") {
            Timber.tag("sync").w("$tag blocked (permanentPullFailure): noteId=$id")
            return false
        }

        // Check force pull or suppressed push
        if (record?.forcePull == true ||
            record?.remoteStatus == "suppressPush"
        ) {
            Timber.tag("sync").w(
                "$tag blocked: noteId=$id, forcePull=${record?.forcePull}, status=${record?.remoteStatus}"
            )
            return false
        }

        // Only notes already synced with the server may be pushed
        if (record == null || !record.remoteSynced) {
            Timber.tag("sync").w("$tag blocked: note not synced: $id")
            return false
        }

        try {
            val client = ApiClient.factory.create(context)

            val noteVersion = noteRepository.getNoteRecord(id)?.version

            val eventList =
                listOf(mapOf("type" to type, "data" to data))

            // The Gson round trip turns clientInfo into a plain Map, so it is serialized as a
            // nested object inside eventData.
            val eventData = mutableMapOf<String, Any>("client" to NoteDataConverter.gson.run {
                fromJson(toJson(client.clientInfo), Map::class.java)
            }, "list" to eventList)


            // The noteVersion key is left out entirely when there is no local note record or it
            // has no version.
            noteVersion?.let { eventData["noteVersion"] = it }

            val json = NoteDataConverter.gson.toJson(eventData)
            val requestBody =
                json.toRequestBody(UploadHelper.mediaType)

            val uploads = UploadHelper.buildUploads(files)
            Timber.tag("sync").d("$tag start, noteId=$id, type=$type, files=${files.size}")

            // The session is checked again after the body and uploads are built, so a session that
            // went stale meanwhile never reaches the send.
            if (isStaleSession(session)) {
                Timber.tag("sync").d(
                    "$tag aborted before send (stale session): noteId=$id"
                )
                return false
            }

            val apiResult = call(client.configStore, requestBody, uploads)
            val response = ResponseParser.callWithDefaults(apiResult, NoteItemResponse::class.java, client.cachedId)
            return when (val state = resolveSyncState(response)) {
                is SyncState.Success -> {
                    // Apply per-file version info from the response, if present.
                    noteRepository.applyFileVersions(response?.fileVersions)

                    state.newVersion?.let { version ->
                        noteRepository.getNoteRecord(id)?.let {
                            it.version = version.toInt()
                            noteRepository.saveNoteRecord(it, false, false, false)
                        }
                    }

                    Timber.tag("sync").d("$tag success, noteId=$id, newVersion=${state.newVersion}")
                    true
                }

                is SyncState.Error -> {
                    Timber.tag("sync").w("$tag errors: noteId=$id, errors=${state.errors}")
                    false
                }

                is SyncState.InProgress -> {
                    Timber.tag("sync").w("$tag version conflict, setting forcePull: $id")
                    // Setting forcePull makes later calls stop at the forcePull check until the
                    // flag is cleared.
                    apiClient.fetchFlagged(id, true)
                    false
                }

                SyncState.Idle -> {
                    Timber.tag("sync").w("$tag no response, noteId=$id")
                    false
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of the push being logged and
            // reported as an ordinary failure.
            if (e is CancellationException) throw e
            val msg = "$tag failed: $id"
            // Network failures log at WARN and every other exception at ERROR. Both return false.
            if (e is NetworkException) {
                Timber.tag("sync").log(Log.WARN, e, msg)
            } else {
                Timber.tag("sync").log(Log.ERROR, e, msg)
            }
            return false
        }
    }

}
