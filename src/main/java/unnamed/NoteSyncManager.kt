/*
 * Runs note sync against the server. It compares local and remote note versions, then deletes,
 * pulls, pushes or hash-checks each note. It pushes whole notes or single items, gated by a
 * session timestamp and by each note's status record (forcePull, remoteStatus, synced). It works
 * through the pending file-sync queue, resolving file URLs in batches of 200 with one retry per
 * batch. Pull progress lives in the `states` StateFlow, and event counts per type live in
 * `activeJobs`, which `obtainEvents` folds into one summary event on `changeFlow`. `syncAll` sends
 * queued deletes first, then `syncUserNote`, which handles the file queue before reconciling
 * versions.
 */
package unnamed

import android.content.Context
import android.util.Base64
import android.util.Log
import com.lorleto.prirelia.common.data.sync.v2.NoteDataConverter
import com.lorleto.prirelia.common.util.FileUtils
import java.io.File
import java.net.URL
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import org.spongycastle.crypto.params.KeyParameter
import org.spongycastle.crypto.params.ParametersWithIV

// 文件 URL 请求批次大小
private const val fileUrlsBatchSize = 200

/**
 * `counter` holds the current session timestamp that `isStaleSession` compares against, and
 * `syncAll` reads it for the delete call. The `apiClient` (a BatchTranslator) holds the per-note
 * sync records that the push gates and `reconcileNotes` read and update.
 */
class NoteSyncManager(
  private val context: Context,
  val noteRepository: NoteRepository2,
  private val prefs: MessageSender,
  val dataStore: PendingIdSink,
  val fileUrlRepository: FileSyncQueue,
  val apiClient: BatchTranslator,
  private val fileStore: ProfileRepository,
  private val counter: AtomicLong,
  private val syncScheduler: suspend (List<*>) -> Unit
) {

  /**
   * Builds a single warning line for a failed whole-note push and logs it under the "sync" tag,
   * attaching `error` as the throwable when one is given.
   */
  private fun logPushNoteFailure(
    noteId: String?,
    reason: PushFailureReason,
    error: Throwable? = null,
    totalBytes: Long? = null
  ) {
    // Only the result of NoteHasher.hash over the id's UTF-8 bytes goes into the message; the raw
    // note id is not logged. A null id leaves the note_hash part out.
    val noteHash = noteId?.let { NoteHasher.hash(it.toByteArray(Charsets.UTF_8)) }
    val message = StringBuilder("pushNoteV2 failed: " + reason.code)
    if (noteHash != null) {
      message.append(", note_hash=")
      message.append(noteHash)
    }
    // The size and the fixed limit text are appended only for OVERSIZED_PAYLOAD, and only when a
    // byte count was passed. No call in this class passes one.
    if (reason == PushFailureReason.OVERSIZED_PAYLOAD && totalBytes != null) {
      message.append(", total_bytes=")
      message.append(totalBytes)
      message.append(", limit_bytes=524288000")
    }
    // `w(null, msg)` is allowed, so reasons logged without an exception still produce a line.
    Timber.tag("sync").w(error, message.toString())
  }

  /**
   * Adds `delta` to the progress in `states` with a compare-and-set loop. If another coroutine
   * changes the state between the read and the write, the loop rereads and retries, so no
   * increment is lost. Example: progress 5 with delta 2 becomes 7. A negative delta lowers it.
   */
  fun addProgress(delta: Int) {
    while (true) {
      val c = this.states.value

      var t = c
      t =c.copy(progress = c.progress + delta)

      val isSucced = this.states.compareAndSet(c,t)
      if(isSucced){
        break
      }
    }
  }

  /** What reconcileNotes does with a note that both sides hold (not the queue's SyncAction): drop, pull, push or compare hashes. */
  enum class SyncAction { DELETE, PULL, PUSH, HASH }

  /**
   * Result of `fetchAllFileUrls`. `urlMap` maps file id to URL for entries the server returned
   * with both fields non-empty. `queriedFileIds` holds every id of each chunk whose request
   * succeeded, even ids that got no URL. Ids from failed chunks are in neither.
   */
  data class FileUrlsResult(
    val urlMap: Map<String, String>,
    val queriedFileIds: Set<String>,
  )

  /**
   * Guards the summary in `obtainEvents` so it runs once per pull; `pullNotesWithType` sets it
   * back to false at its start.
   */
  var initialized = false

  /**
   * Incremented by each `fetchFileUrls` call, retries included. It is reset at the start of each
   * pull and logged as a perf figure when the pull ends.
   */
  private val fileUrlCount = AtomicInteger(0)
  /**
   * Reset at the start of each pull, logged as db_writes in the perf log, and returned by
   * `getFailCount`.
   */
  private val activeDownloads = AtomicInteger(0)
  /**
   * Sync progress state (progress, total, status and button fields). It is only changed through
   * `value` assignment or compare-and-set loops.
   */
  private val states = MutableStateFlow(SyncState.INITIAL)
  private val scope: StateFlow<SyncState> = states.asStateFlow()
  /**
   * No replay, room for 64 buffered events, and oldest dropped on overflow. As a result, `tryEmit`
   * never suspends and never fails; when no one is collecting fast enough, old events are lost.
   */
  private val changeFlow = MutableSharedFlow<FileEvent>(0, 64, BufferOverflow.DROP_OLDEST)
  private val events = changeFlow.asSharedFlow()

  /**
   * Count of events per type, kept by `recordEvent`. `obtainEvents` and `pullNotesWithType` clear
   * the three tracked types.
   */
  val activeJobs = ConcurrentHashMap<FileEvent.EventType, Int>()
  /**
   * Per-note count of hash failures, kept by `handleRepeatedHashFailure`; a note's entry is
   * removed once it reaches 3.
   */
  val activeJobs2 = ConcurrentHashMap<String, Int>()
  // 노트별 실패 횟수 추적: 3회 이상이면 실패 이벤트를 발행
  private val jobCache = ConcurrentHashMap<String, Int>()
  private val pendingIds = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
  val activeNoteIds = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

  /**
   * Resolves file URLs for `list` under the "checkHashV2" log tag, calling `callback` before each
   * chunk and inside each request.
   */
  private suspend fun checkHashesV2(
    client: ApiClientHolder2,
    list: ArrayList<String>,
    callback: () -> Unit
  ) = fetchAllFileUrls(client, list, "checkHashV2", callback)

  fun getRemoteApi() = dataStore

  /**
   * Goes through `recordEvent`, so the event is both counted in `activeJobs` and emitted.
   */
  private fun emit(event: FileEvent) {
    recordEvent(event)
  }

  fun getFailCount() = activeDownloads

  /**
   * Resets progress to 0, but only when the state is METADATA with a positive total and progress
   * has reached or passed it. Example: 20 of 20 becomes 0 of 20, while 12 of 20 is left as is.
   */
  fun resetMetadataState() {
    val v = this.states.value
    // `isSucced` is true when there is nothing to reset, so the method returns early.
    val isSucced = if (v.status == SyncStatus.METADATA && v.total > 0 && v.progress >= v.total) {
      false
    } else true
    if(isSucced){
      return
    }

    while (true) {
      val c = this.states.value

      var t = c
      // The status is checked again on each pass, because the state may have left METADATA since
      // the first read. In that case the same value is written back unchanged.
      if(c.status == SyncStatus.METADATA) {
        t =c.copy(progress = 0)
      }

      val isSucced = this.states.compareAndSet(c,t)
      if(isSucced){
        break
      }
    }

  }

  /**
   * Counts failures per note in `jobCache`. The first two calls return false. The third emits a
   * ChunkFailedEvent with RetryLimitReached, removes the count and returns true, so a fourth
   * failure starts again at 1.
   */
  suspend fun handleRepeatedFailure(noteId: String): Boolean {
    val v = jobCache[noteId]?.plus(1) ?: 1
    jobCache[noteId] = v
    if (v < 3) return false

    // Emitted straight to `changeFlow` rather than through `recordEvent`, so this event is not
    // counted in `activeJobs`.
    changeFlow.tryEmit(FileEvent.ChunkFailedEvent(noteId, RetryLimitReached))
    jobCache.remove(noteId)

    // Returns true whether fetchStatus succeeds or throws. Its error, other than cancellation, is swallowed.
    return try {
      apiClient.fetchStatus(noteId)
      true
    } catch (e: Throwable) {
      if (e is CancellationException) throw e
      true
    }
  }

  /**
   * Same three-strike rule as `handleRepeatedFailure`, but counted in `activeJobs2`. On the third
   * failure it records a BatchFailedEvent for all of `hashedNoteIds`, which is counted, and emits
   * an uncounted ChunkFailedEvent for the note.
   */
  suspend fun handleRepeatedHashFailure(noteId: String, hashedNoteIds: ArrayList<String>): Boolean {
    val v = activeJobs2[noteId]?.plus(1) ?: 1
    activeJobs2[noteId] = v
    if (v < 3) return false

    recordEvent(FileEvent.BatchFailedEvent(hashedNoteIds, PersistentMissingUrlException(hashedNoteIds)))
    changeFlow.tryEmit(FileEvent.ChunkFailedEvent(noteId, PersistentMissingUrlException(hashedNoteIds)))
    activeJobs2.remove(noteId)

    return try {
      apiClient.fetchStatus(noteId)
      true
    } catch (e: Throwable) {
      if (e is CancellationException) throw e
      true
    }
  }

  /**
   * Resolves file URLs for `list` under the "pullNotesV2" tag with no per-chunk callback. The
   * public `pullNotes(List<String?>, Boolean)` further down is a separate overload.
   */
  private suspend fun pullNotes(
    client: ApiClientHolder2,
    list: ArrayList<String>
  ) = fetchAllFileUrls(client, list, "pullNotesV2") {}

  /**
   * 요청된 노트 ID마다 로컬 노트를 정리하고 관련 상태를 초기화합니다.
   */
  private suspend fun handleDropNoteIds(
    noteIdToDelete: ArrayList<String>,
    forceUpdate: Boolean
  ) {
    // Returns before logging when there is nothing to drop.
    if (noteIdToDelete.isEmpty()) return

    Timber.tag("sync").d("handleDropNoteIds: $noteIdToDelete")

    // For each id, any local copy (looked up with `true`) is deleted first. Then the note's record
    // is reset with the same calls that elsewhere clear the synced mark, set remoteStatus to
    // "normal" and clear forcePull. The reset runs even when no local copy was found.
    for (noteId in noteIdToDelete) {
      val local = noteRepository.getNote(noteId, true)
      if (local != null) {
        noteRepository.deleteNote(local)
      }

      apiClient.fetchToggled(noteId, false)
      apiClient.fetchPair(noteId, "normal")
      apiClient.fetchFlagged(noteId, false)
    }
  }

  private suspend fun handleHashNoteIds(noteIds: List<String>, fullSync: Boolean) {
    if (noteIds.isEmpty()) return
    Timber.tag("sync").d("handleHashNoteIds: fullSync=$fullSync, $noteIds")
//w     checkHashes(noteIds, fullSync, null) {}
  }

  /**
   * Pushes each id in order, one at a time, as a whole note through `handleNoteSync` with the PUSH
   * trigger. `forcePull` only shows up in that method's log line, and the timestamp is its
   * stale-session gate.
   */
  suspend fun pushItems(itemIds: List<String>, forcePull: Boolean, forceSessionTimestamp: Long) {
    if (itemIds.isEmpty()) return
    Timber.tag(TAG).d("handlePushList: $itemIds")
    for (itemId in itemIds) {
      handleNoteSync(
        SyncTrigger.PUSH,
        itemId,
        forcePull,
        forceSessionTimestamp,
      )
    }
  }

  /** Notes being pushed whole (handleNoteSync); a pull the server asks for meanwhile waits in [deferredPullNoteIds]. */
  val pushingNoteIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
  /**
   * `handleNoteSync` removes a note's id here after that note's push ends, and then pulls the
   * note, so a pull never runs in the middle of that push.
   */
  val deferredPullNoteIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

  /** A whole sync run (SyncManager.startSync): the deletes still to send, then the notes' versions against the server's. */
  suspend fun syncAll(force: Boolean, manual: Boolean) {
    Timber.tag("sync").d("syncAll: force=$force, manual=$manual")
    // Passing the counter's current value means the delete call is stale only if the session
    // changes while it runs.
    syncPendingDeletedNotes(counter.get())
    // `manual` becomes the fullSync flag of the version reconciliation.
    syncUserNote(manual)
  }

  /**
   * Pushes the notes whose push was put off (their pending push record, set where a note's change
   * could not go out): SyncManager's FLUSH and the start of its pending run.
   */
  suspend fun flushLocalChanges(forceSessionTimestamp: Long) {
    // With no logged-in profile there is nothing to flush.
    val uid = ConfigManager.getInstance(context).profile()?.uid ?: return
    // The ids of the notes holding a pending push record for this user; `reconcileNotes` reads the
    // same set to keep those notes in its push list.
    val pending = apiClient.fetchResult(uid).map { it.noteId }
    if (pending.isNotEmpty()) {
      Timber.tag("sync").d("flushLocalChanges: $pending")
      pushItems(pending, false, forceSessionTimestamp)
    }
  }

  /**
   * Pushes a whole note (pushNoteV2, as its failure log names it): the note as the protocol's map
   * with the version the app holds. The server's new version is kept on the note; a version
   * conflict marks the note to be pulled (forcePull), as an item's push does. A pull asked for while
   * the push ran follows it.
   */
  suspend fun handleNoteSync(trigger: SyncTrigger, noteId: String, forcePull: Boolean, forceSessionTimestamp: Long) {
    // Checked before anything is read, so a push from an old session never touches the note or its
    // records.
    if (isStaleSession(forceSessionTimestamp)) {
      Timber.tag("sync").d("pushNoteV2 aborted (stale session): noteId=$noteId")
      return
    }
    // A note missing locally ends the call without a push mark and without an `onNoteSyncFinish`
    // report.
    val note = noteRepository.getNote(noteId, true) ?: return
    // The mark is set before the request, so a pull asked for during the push can be deferred. The
    // `finally` block clears it on every exit, cancellation included.
    pushingNoteIds.add(noteId)
    // Stays FAILURE unless the response resolves to Success.
    var result = SyncResultType.FAILURE
    try {
      val client = ApiClientHolder2.getInstance(context)
      // The client info is serialized to JSON and read back as a Map, so it sits in the body as a
      // plain JSON object next to the note map. `noteVersion` may be null here, and it is sent as
      // such.
      val data = mutableMapOf<String, Any?>("client" to NoteDataConverter.gson.run {
        fromJson(toJson(client.getUpdatedClientInfo()), Map::class.java)
      }, "note" to NoteDataConverter.encodeToDictionary(note, null), "noteVersion" to note.version)
      val body = NoteDataConverter.gson.toJson(data).toRequestBody(UploadHelper.mediaType)
      Timber.tag("sync").d("pushNoteV2 start: trigger=$trigger, noteId=$noteId, version=${note.version}, forcePull=$forcePull")
      // Sent with an empty parts list, so a whole-note push carries no files.
      val response = ApiRequests.callWithDefaults(
        client.configStore.updateNote(body, emptyList()), NoteItemResponse::class.java, client.cachedId
      )
      when (val state = SyncConsistency.resolveSyncState(response)) {
        is UpdateResult.Success -> {
          // The local version changes only when the server returns a new one.
          state.newVersion?.let { version ->
            note.version = version
            noteRepository.saveNote(note, false, false, false)
          }
          // The note now stands on the server as here: its push record is cleared and it is
          // synced, so its items may be pushed one by one (pushNote).
          apiClient.fetchWithFlag(noteId, false)
          apiClient.fetchToggled(noteId, true)
          result = SyncResultType.SUCCESS
        }
        is UpdateResult.Error -> logPushNoteFailure(noteId, PushFailureReason.SERVER_ERROR)
        // InProgress is handled as a version conflict: the note's forcePull is set, so the push
        // gates block it until it is pulled.
        UpdateResult.InProgress -> {
          logPushNoteFailure(noteId, PushFailureReason.VERSION_CONFLICT)
          apiClient.fetchFlagged(noteId, true)
        }
        UpdateResult.Idle -> logPushNoteFailure(noteId, PushFailureReason.NO_RESPONSE)
      }
    } catch (e: Exception) {
      // Cancellation is rethrown so the coroutine stops; any other exception is logged as
      // REQUEST_FAILED and the result stays FAILURE.
      if (e is CancellationException) throw e
      logPushNoteFailure(noteId, PushFailureReason.REQUEST_FAILED, e)
    } finally {
      pushingNoteIds.remove(noteId)
    }
    // Reached on every path that does not throw once the note was found, reporting either SUCCESS
    // or FAILURE.
    dataStore.onNoteSyncFinish(NoteSyncType.NOTE, noteId, result)
    // `remove` returns true only when a pull was deferred during this push. That pull then runs
    // after the push, so it sees the server's version of the note.
    if (deferredPullNoteIds.remove(noteId)) {
      pullNotes(listOf(noteId), false)
    }
  }

  /**
   * Pushes one of a note's items (SyncManager.syncNoteItems: an item added or changed here): the
   * item as the note's protocol map holds it, under the list it stands in as its type, through
   * [pushNote]. False when the note or the item is gone, or the push fails.
   */
  suspend fun pushItemChange(
    tag: String,
    noteId: String,
    itemId: String,
    version: Int?,
    files: Map<String, File?>,
    session: Long,
    call: suspend (PrireLiaService, RequestBody, List<MultipartBody.Part>) -> ErrorResponse
  ): Boolean {
    // A note missing locally yields false without any request.
    val note = noteRepository.getNote(noteId, true) ?: return false
    val encoded = NoteDataConverter.encodeToDictionary(note, null)
    // Walks the note's protocol map in order and searches each list value for a map whose "id"
    // equals `itemId`. Non-list values are skipped. The key of the first list that holds the item
    // becomes the event type. `version` is only logged.
    for ((type, value) in encoded) {
      val item = (value as? List<*>)?.firstOrNull { (it as? Map<*, *>)?.get("id") == itemId } ?: continue
      Timber.tag("sync").d("$tag item: noteId=$noteId, itemId=$itemId, type=$type, version=$version")
      // Returns on the first match, so an item found under two keys is pushed only under the
      // first.
      return pushNote(tag, noteId, type, NoteDataConverter.gson.toJson(item), files, session, call)
    }
    // Reached only when no list in the encoded note holds the item.
    Timber.tag("sync").w("$tag item not found: noteId=$noteId, itemId=$itemId")
    return false
  }

  /**
   * Sends a delete of `deleteItemIds` for one note, with `updateItems` as the item types, under
   * the same gates as `pushNote`. It returns true only when the server answered with no errors.
   */
  suspend fun deleteItemsIncremental(
    noteId: String,
    deleteItemIds: List<String>,
    updateItems: Map<String, String>,
    forceSessionTimestamp: Long,
  ): Boolean {
    if (isStaleSession(forceSessionTimestamp)) {
      Timber.tag(TAG).d("incrementalItemDelete aborted (stale session): noteId=$noteId")
      return false
    }

    // The gates run in a fixed order: permanent pull failure first, then forcePull or
    // suppressPush, then the synced mark. A note with no record at all fails the last gate.
    val noteRecord = apiClient.fetchText(noteId)
    if (noteRecord?.remoteStatus == "permanentPullFailure") {
      Timber.tag(TAG).w("incrementalItemDelete blocked (permanentPullFailure): noteId=$noteId")
      return false
    }
    if (noteRecord?.forcePull == true || noteRecord?.remoteStatus == "suppressPush") {
      Timber.tag(TAG).w("incrementalItemDelete blocked: noteId=$noteId, forcePull=${noteRecord?.forcePull}, status=${noteRecord?.remoteStatus}")
      return false
    }
    if (noteRecord == null || !noteRecord.remoteSynced) {
      Timber.tag(TAG).w("incrementalItemDelete blocked: note not synced: $noteId")
      return false
    }

    try {
      val network = ApiClientHolder2.getInstance(context)
      val fullNote = noteRepository.getNote(noteId, true)
      // Null when the note is gone locally; the request is then sent with a null version.
      val noteVersion = fullNote?.version
      Timber.tag(TAG).d("incrementalItemDelete start, noteId=$noteId, itemIds=$deleteItemIds")

      // The session is checked again after the reads above, because it may have changed while they
      // ran.
      if (isStaleSession(forceSessionTimestamp)) {
        Timber.tag(TAG).d("incrementalItemDelete aborted before send (stale session): noteId=$noteId")
        return false
      }

      val transport = network.configStore
      val responseWrapper = transport.deleteNoteItem(
        NoteItemsRequest(
          network.getUpdatedClientInfo(),
          noteId = noteId,
          itemIds = deleteItemIds,
          itemTypes = updateItems,
          noteVersion = noteVersion,
        ),
      )
      val data = ApiRequests.callWithDefaults(
        responseWrapper,
        NoteItemResponse::class.java,
        network.cachedId,
      )

      // Any error entry fails the delete, even when the rest of the response looks valid.
      if (!data?.errors.isNullOrEmpty()) {
        val errors = data?.errors ?: emptyList()
        // A version conflict marks the note for a forced pull; the delete still counts as failed.
        if (errors.any { it.code == "version_conflict" }) {
          Timber.tag(TAG).w("incrementalItemDelete version conflict, setting forcePull: $noteId")
          apiClient.fetchFlagged(noteId, true)
        }

        Timber.tag(TAG).w("incrementalItemDelete errors: noteId=$noteId, errors=${data?.errors}")
        return false
      }

      val version = data?.noteVersion
      if (version != null) {
        // Reload the note and store the version returned by the server.
        val updatedNote = noteRepository.getNote(noteId, true)
        if (updatedNote != null) {
          updatedNote.version = version
          noteRepository.saveNote(note = updatedNote, updateDb = false, optimistic = false, deferFts = false)
        }
      }

      Timber.tag(TAG).d("incrementalItemDelete success, noteId=$noteId, newVersion=${data?.noteVersion}")
      return true
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      // ProbeException is logged as a warning and anything else as an error; both return false.
      val level = if (e is ProbeException) Log.WARN else Log.ERROR
      Timber.tag(TAG).log(level, e, "incrementalItemDelete failed: $noteId")
      return false
    }
  }

  // A session timestamp of 0 means no session; any other value must match the current one.
  fun isStaleSession(forceSessionTimestamp: Long): Boolean {
    // Example with counter at 42: 0 is never stale, 42 is not stale, and 41 or 43 is stale.
    if (forceSessionTimestamp == 0L) return false
    return forceSessionTimestamp != counter.get()
  }

  private val mutex = Mutex()

  /**
   * Pushes one event for a note. Returns true only when the response resolves to
   * UpdateResult.Success. Every block, stale session, error or caught exception returns false.
   */
  suspend fun pushNote(
    tag: String,
    id: String,
    type: String,
    data: String,
    files: Map<String, File?>,
    session: Long,
    call: suspend (PrireLiaService, RequestBody, List<MultipartBody.Part>) -> ErrorResponse
  ): Boolean {
    // Check session before starting
    if (isStaleSession(session)) {
      Timber.tag("sync").d("$tag aborted (stale session): noteId=$id")
      return false
    }

    // The gates below mirror `deleteItemsIncremental`: permanent failure, then forcePull or
    // suppressPush, then the synced mark.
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
      val client = ApiClientHolder2.getInstance(context)

      // Read with `false` here. A null version leaves the "noteVersion" key out of the body
      // entirely, unlike `handleNoteSync`, which sends it as null.
      val noteVersion = noteRepository.getNote(id, false)?.version

      // Each call carries exactly one event, whose type and data are given by the caller.
      val eventList =
        listOf(mapOf("type" to type, "data" to data))

      val eventData = mutableMapOf<String, Any>("client" to NoteDataConverter.gson.run {
        fromJson(toJson(client.clientInfo), Map::class.java)
      }, "list" to eventList)

      noteVersion?.let { eventData["noteVersion"] = it }

      val json = NoteDataConverter.gson.toJson(eventData)
      val requestBody =
        json.toRequestBody(UploadHelper.mediaType)

      // Builds the multipart parts from `files`; the count in the log is the map size, null
      // entries included.
      val uploads = UploadHelper.buildUploads(files)
      Timber.tag("sync").d("$tag start, noteId=$id, type=$type, files=${files.size}")

      // The session is checked once more just before the request, after the body and uploads are
      // built.
      if (isStaleSession(session)) {
        Timber.tag("sync").d(
          "$tag aborted before send (stale session): noteId=$id"
        )
        return false
      }

      // The caller's lambda picks the endpoint; this method only supplies the service, the body
      // and the parts.
      val apiResult = call(client.configStore, requestBody, uploads)
      val response = ApiRequests.callWithDefaults(apiResult, NoteItemResponse::class.java, client.cachedId)
      return when (val state = SyncConsistency.resolveSyncState(response)) {
        is UpdateResult.Success -> {
          // Apply per-file version info from the response, if present.
          noteRepository.applyFileVersions(response?.fileVersions)

          state.newVersion?.let { version ->
            noteRepository.getNote(id, false)?.let {
              it.version = version
              noteRepository.saveNote(it, false, false, false)
            }
          }

          Timber.tag("sync").d("$tag success, noteId=$id, newVersion=${state.newVersion}")
          true
        }

        is UpdateResult.Error -> {
          Timber.tag("sync").w("$tag errors: noteId=$id, errors=${state.errors}")
          false
        }

        // A conflict sets the note's forcePull, so later pushes of it are blocked by the gate
        // above until it is pulled.
        UpdateResult.InProgress -> {
          Timber.tag("sync").w("$tag version conflict, setting forcePull: $id")
          apiClient.fetchFlagged(id, true)
          false
        }

        UpdateResult.Idle -> {
          Timber.tag("sync").w("$tag no response, noteId=$id")
          false
        }
      }
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      val msg = "$tag failed: $id"
      // NetworkException is logged at WARN and anything else at ERROR; both return false.
      if (e is NetworkException) {
        Timber.tag("sync").log(Log.WARN, e, msg)
      } else {
        Timber.tag("sync").log(Log.ERROR, e, msg)
      }
      return false
    }
  }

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
    // `onEvent` is called between stages throughout, as a hook before each step. It runs before
    // and after the queue read, per note, per record and around lookups.
    onEvent()
    // An app-driven run needs both `noteId` and `syncIds`; `requireNotNull` throws
    // IllegalArgumentException if either is null. Otherwise the records come from
    // `markStatus(uid)`.
    val pendingRecords = if (isAppDriven) {
      requireNotNull(noteId)
      requireNotNull(syncIds)
      fileUrlRepository.findPendingRecords(uid, noteId, syncIds)
    } else {
      fileUrlRepository.queue.markStatus(uid)
    }.filter { r: FileSyncRecord ->
      (noteId == null || r.noteId == noteId) && (syncIds == null || r.fileId in syncIds)
    }
    onEvent()

    // `Timber.tag` sets the tag for the next log call only, so each tag line goes together with
    // the log line after it.
    if (pendingRecords.isEmpty()) {
      Timber.tag("sync")
      Timber.d("processFileSyncPending: queue empty, uid=$uid")
      return
    }

    Timber.tag("sync")
    Timber.d("processFileSyncPending: ${pendingRecords.size} records, uid=$uid")

    // `groupBy` keeps the order in which each note first appears among the records.
    val notesByRecords = pendingRecords.groupBy { it.noteId }
    val noteIds = notesByRecords.keys

    // Files to upload, and the notes to push afterwards.
    val uploads = mutableListOf<FileSyncItem>()
    val notesToPush = mutableSetOf<String>()

    // Load the notes in parallel, at most 8 at a time; notes that are not found are left out.
    val limiter = Semaphore(8)
    // All note loads run inside one coroutineScope, with at most 8 in flight under the semaphore.
    // `awaitAll` throws the first failure and cancels the other loads.
    val notesById = coroutineScope {
      noteIds.map { id ->
        async { limiter.withPermit { id to noteRepository.getNote(id, false) } }
      }.awaitAll()
    }.mapNotNull { (id, note) -> if (note != null) id to note else null }.toMap()

    notesByRecords.forEach { (groupNoteId, records) ->
      onEvent()

      val note = notesById[groupNoteId]
      // Note missing locally: clean its queue rows and push it.
      if (note == null) {
        Timber.tag("sync")
        Timber.w("processFileSyncPending: note not found, cleaning queue: noteId=$groupNoteId")
        fileUrlRepository.queue.deleteRecord(groupNoteId)
        notesToPush.add(groupNoteId)
        return@forEach
      }
      // When a single note was requested, skip notes of other users and read-only notes.
      if (noteId != null && note.uid != uid) {
        return@forEach
      }

      // The candidate items are the note's attachments with likes, its link images and its
      // documents, keeping only AttachmentRef entries.
      val contextItems = (note.getAttachmentsWithLikes() + note.getLinkImages() + (note.documentList ?: emptyList())).filterIsInstance<AttachmentRef>()
      // If two items share an id, the later one wins.
      val itemsById = contextItems.associateBy { it.id }

      records.forEach { record ->
        onEvent()
        val fileId = record.fileId
        // A record with no file id is handed back for retry. The second argument is true only for
        // queue-driven runs. The note is still pushed.
        if (fileId.isNullOrEmpty()) {
          Timber.tag("sync")
          Timber.w("processFileSyncPending: missing fileId, syncId=${record.syncId}")
          fileUrlRepository.scheduleRetry(record, !isAppDriven)
          notesToPush.add(groupNoteId)
          return@forEach
        }

        // Take the item from the note, else look it up by id, then resolve its local path.
        val item = itemsById[record.itemId]
          ?: record.itemId?.let { itemId -> noteRepository.fileVersionDao.get().selectListByIds(listOf(itemId)).firstOrNull() }
        // Null when the item is neither in the note nor in the file version table, or when it has
        // no local path.
        val localPath = item?.getLocalFilePath(context)
        onEvent()
        if (localPath == null) {
          Timber.tag("sync")
          Timber.w("processFileSyncPending: local path unresolved, syncId=${record.syncId}, itemId=${record.itemId}")
          fileUrlRepository.scheduleRetry(record, !isAppDriven)
          notesToPush.add(groupNoteId)
          return@forEach
        }

        // Already synced when the file exists and its version is at least the queued one;
        // otherwise it is uploaded.
        val recordVersion = record.fileVersion
        // An upload is queued when the local file is missing, or when the item's version is below
        // the queued one. Example: record version 5 with item version 3 queues an upload, while
        // item version 5 with the file present resets the record's retry state. `item!!` cannot
        // fail here, because a non-null path implies a found item.
        if (!File(localPath).exists() || (recordVersion != null && item!!.version < recordVersion)) {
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
      // With no uploads, the affected notes are pushed and no URL request is made.
      pushNoteIds(notesToPush, uid, onEvent)
      return
    }

    // Fetch the URLs of all files to upload in one call.
    val client = ApiClientHolder2.getInstance(context)
    val fileIds = uploads.map { it.fileId }
    // The file ids go through `fetchAllFileUrls`, which sends them in chunks of 200, each retried
    // once. A failed chunk's ids are absent from `urlMap`.
    val keyResult = fetchAllFileUrls(client, ArrayList(fileIds), "processFileSyncPending", onEvent)
    val keyMapRaw = keyResult.urlMap
    val keyMap = keyMapRaw

    Timber.tag("sync")
    Timber.d("processFileSyncPending fileUrls: requested=${uploads.size}, resolved=${keyMap.size}")

    // Reserve permits for the uploads.
//w     val maxParallel = PermitCounter.permitsFor(context)
    /**
     * Permits are added before any upload launches, scaled to the context.
     */
//w     preferences.addPermits(maxParallel)

    coroutineScope {
      uploads.forEach { upload ->
//w         launch { uploadPendingFile(client, upload, keyMap, fileUrlRepository, isAppDriven, onEvent) }
      }
    }

    // Push the affected notes.
    pushNoteIds(notesToPush, uid, onEvent)
  }

  /**
   * Pulls with the PULL save type.
   */
  suspend fun pullNotes(noteIds: List<String?>, fullSync: Boolean) {
    pullNotesWithType(Saveable.PULL, noteIds, fullSync)
  }

  suspend fun pullNotesWithType(input: Saveable, noteIds: List<String?>, fullSync: Boolean) {
    Timber.tag("sync")
    Timber.d("pullNotesV2, type: $input, noteIds: $noteIds")
    // Duplicates are dropped with first order kept, then the ids are split into batches of 20.
    // Example: 45 unique ids give batches of 20, 20 and 5.
    var deduped = noteIds.distinct()
    if (deduped.size != noteIds.size) {
      Timber.tag("sync")
      Timber.w("pullNotesV2 input had duplicates: raw=${noteIds.size}, deduped=${deduped.size}")
    }
    val batches: List<List<String?>> = deduped.chunked(20)
//w     val maxPermits: Int =
//w       SyncPermits.count(context)
//w     preferences.addPermits(maxPermits)
    val pullStart: Long = System.currentTimeMillis()
    // The perf counters are reset so the closing log covers this pull only.
    fileUrlCount.set(0)
    activeDownloads.set(0)
    val totalNotes: AtomicInteger = AtomicInteger(0)
    val batchCount: AtomicInteger = AtomicInteger(0)
    // Reset pipeline state for this pull
    states.value = SyncState.INITIAL
    // Clears the counts of the three event types that `obtainEvents` summarizes, so the summary
    // reflects this pull only.
    for (eventType in listOf(
      FileEvent.EventType.BATCH_FETCH,
      FileEvent.EventType.NOTE_IMPORT,
      FileEvent.EventType.FILE_URL_RESOLVE
    )) {
      this.activeJobs.remove(eventType)
    }
    // Re-arms the one-time summary in `obtainEvents` for this pull.
    initialized = false
    // Progress starts at 0 of the deduplicated count in METADATA status.
    states.value = SyncState(0, deduped.size, SyncStatus.METADATA)
    val nextcloudClient: ApiClientHolder2 =
      ApiClientHolder2.getInstance(context)
    val loginProfile: UserProfile? =
      ConfigManager.factory.getInstance(context).profile()
    // An empty uid is passed on when no profile is logged in.
    val localUid: String = loginProfile?.uid ?: ""
    try {
      coroutineScope {
        pullNotesV2Coroutine(
          this@NoteSyncManager,
          batches,
          batchCount,
          totalNotes,
          nextcloudClient,
          input,
          localUid,
        )
      }
      // Failures while flushing are ignored; only cancellation propagates
      try {
        // Events are flushed after a successful pull. Flush errors other than cancellation are
        // swallowed, so they do not turn a finished pull into a failure.
        obtainEvents()
      } catch (t: Throwable) {
        if (t is CancellationException) throw t
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      // On failure, the events are still flushed before the original error is rethrown.
      try {
        obtainEvents()
      } catch (t: Throwable) {
        if (t is CancellationException) throw t
      }
      throw e
    } finally {
      // The perf lines are written on every exit, cancellation included. Elapsed time is
      // wall-clock milliseconds since `pullStart`.
      try {
        val elapsed: Long = System.currentTimeMillis() - pullStart
        Timber.tag("NoteSyncManager.PERF")
        Timber.d("perf.sync.pull.metadata: elapsed=${elapsed}ms, total_notes=${totalNotes.get()}, batch_count=${batchCount.get()}, type=$input, fullSync=$fullSync")
        Timber.tag("NoteSyncManager.PERF")
        Timber.d("perf.sync.pull.file_urls_count: ${fileUrlCount.get()}")
        Timber.tag("NoteSyncManager.PERF")
        Timber.d("perf.sync.pull.db_writes: ${this.activeDownloads.get()}")
        fileUrlRepository.logPullPerformance()
      } catch (t: Throwable) {
        if (t is CancellationException) throw t
      }
    }
  }

  /**
   * Returns the decoded detail response, or null on any failure other than cancellation.
   * NetworkException is logged as a warning, anything else as an error.
   */
  suspend fun queryNoteDetails(noteIds: List<String>): NoteDetailResponse? {
    return try {
      val apiClient = ApiClientHolder2.getInstance(context)
      val configStore = apiClient.configStore
      val request = NoteIdsCommand(apiClient.getUpdatedClientInfo(), noteIds)
      val call = configStore.getNoteDetail(request)
      ApiRequests.callWithDefaults(call, NoteDetailResponse::class.java, apiClient.cachedId
      )
    } catch (e: Throwable) {
      if (e is CancellationException) throw e
      val message = "queryNoteDetail error, noteIds: $noteIds"
      if (e is NetworkException) {
        Timber.tag("sync").w(e, message)
      } else {
        Timber.tag("sync").e(e, message)
      }
      null
    }
  }

  /**
   * For each note, in set order, it deletes the note's record in `fileStore` and stamps the note
   * with `source` (the uid when called from the file queue). It then passes the deleted-row count
   * on through `fetchIndexed`. When nothing was deleted and the note exists locally, it emits the
   * id on `noteChangedFlow`.
   */
  suspend fun pushNoteIds(
    noteIds: Set<String>,
    source: String,
    onStep: () -> Unit
  ) {
    for (id in noteIds) {
      onStep()
      val removed = fileStore.deleteRecord(id)
      onStep()
      apiClient.translateWithCurrentDate(id, source)
      onStep()
      apiClient.fetchIndexed(removed, id)
      onStep()
      if (removed == 0) {
        val record = noteRepository.getNote(id, true)
        if (record != null) {
          noteRepository.noteChangedFlow.emit(id)
        }
      }
    }
  }

  /**
   * One request for the given ids. A null decoded response throws IllegalStateException, which
   * `fetchFileUrlsWithRetry` catches. Entries with a null or empty id or URL are skipped, and a
   * repeated id keeps its last URL.
   */
  suspend fun fetchFileUrls(
    apiClient: ApiClientHolder2,
    fileIds: List<String>,
    onStep: () -> Unit
  ): Map<String, String>? {
    onStep()
    fileUrlCount.incrementAndGet()
    val configStore = apiClient.configStore
    val request = FileListRequest(apiClient.getUpdatedClientInfo(), fileIds)
    val call = configStore.getFileUrls(request)
    onStep()
    val response = ApiRequests.callWithDefaults(call, FileUrlResult::class.java, apiClient.cachedId
    )
    if (response == null) {
      error("decryptResponse returned null for fileUrls")
    }
    val map = mutableMapOf<String, String>()
    response.list?.forEach { entry ->
      val fileId = entry.fileId
      val url = entry.url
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
    // Wrapped once, so the same hook is passed on to the marking and queue steps.
    val step: () -> Unit = { onStep() }
    step()
    val record = noteRepository.getNote(noteId, false) ?: return
    step()
    // Notes of another user and trashed notes are skipped.
    if (record.uid != uid || record.isTrashed) return

    // Only the audios and memos whose ids the note lists are considered, taken from the note's
    // full audio and memo lists.
    val audioIds = record.audios ?: emptyList()
    val availableAudios = record.audioList ?: emptyList()
    val filteredAudios = availableAudios.filter { audioIds.contains(it.id) }
    val memoIds = record.memos ?: emptyList()
    val availableMemos = record.memoList ?: emptyList()
    val filteredMemos = availableMemos.filter { memoIds.contains(it.id) }
    val entries =
      filteredAudios + filteredMemos

    // An entry is kept when its uid is empty or matches, it is within `fileIds` (if given), and
    // its local path resolves to a file that does not exist. An entry with no resolvable path is
    // left out.
    val fileIdsToProcess = entries.filter { entry ->
      val uidMatches = entry.uid.isEmpty() || entry.uid == uid
      val notRestricted = fileIds == null || fileIds.contains(entry.id)
      if (!uidMatches || !notRestricted) return@filter false
      val filePath = entry.getLocalFilePath(context)
      val fileMissing = filePath != null && !File(filePath).exists()
      fileMissing
    }.map { item -> item.id
    }.toMutableSet()
    if (fileIdsToProcess.isEmpty()) return
    fileUrlRepository.markManualRecords(uid, noteId, fileIdsToProcess, step)
    // Runs app-driven, so `noteId` and this id set must both be non-null, and the set restricts
    // the queue records by their file id.
    processFileSyncPending(uid, noteId, fileIdsToProcess, step, true)
    step()
//w     pushPendingRecords(listOf(noteId), false, fileIdsToProcess, step)
  }

  /**
   * Pushes a note after a local change, unless its record blocks pushing. A blocked note is
   * instead marked with the pending push record that `flushLocalChanges` and `reconcileNotes` pick
   * up later.
   */
  suspend fun syncLocalNoteChanged(noteId: String, operationId: Long) {
    val statusRecord =
      apiClient.fetchText(noteId)
    if (statusRecord?.remoteStatus == "permanentPullFailure") {
      Timber.tag("sync").i("syncLocalNoteChanged deferred (permanentPullFailure): noteId=$noteId — queued into pendingPush for recovery")
      apiClient.fetchWithFlag(noteId, true)
      return
    }

    if ((statusRecord?.forcePull
        ?: false) || statusRecord?.remoteStatus == "suppressPush"
    ) {
      Timber.tag("sync")
        .i("syncLocalNoteChanged deferred: noteId=$noteId, forcePull=${statusRecord?.forcePull}, remoteStatus=${statusRecord?.remoteStatus} — queued into pendingPush for recovery")
      apiClient.fetchWithFlag(noteId, true)
      return
    }

    // `operationId` becomes the session timestamp of the push, so a changed session drops it.
    pushItems(listOf(noteId), false, operationId)
  }

  // Kept apart from [initialized], whose setter has the same JVM name.
  @set:JvmName("setIsInitialized")
  var isInitialized = false

  val sequenceCounter = AtomicLong(0)

  /**
   * Sends locally deleted notes to the server in one request. Only when a response comes back are
   * their ids removed from the stored deleted list. A failed or stale call leaves them for the
   * next run.
   */
  suspend fun syncDeletedNotesToServer(
    notes: ArrayList<NoteRef>,
    sessionId: Long,
  ) {
    if (isStaleSession(sessionId)) {
      Timber.tag("sync").d("syncNoteDelete2Server aborted (stale session)")
      return
    }
    Timber.tag("sync").d("syncNoteDelete2Server: $notes")

    // Ids are taken before the request, because the response is not used to pick what is removed.
    val ids = notes.map { it.noteId }

    if (isStaleSession(sessionId)) {
      Timber.tag("sync").d("syncNoteDelete2Server aborted before send (stale session)")
      return
    }

    try {
      ApiClientHolder2.getInstance(context)
        .let { client ->
          ApiRequests.callWithDefaults(
            client.configStore.deleteNote(
              NotesHolder(client.getUpdatedClientInfo(), notes)
            ),
            NotesHolder::class.java,
            client.cachedId
          )
        }?.let {
          val config = ConfigManager.getInstance(context)
          config.removeDeletedNotes(ids)
        }
    } catch (e: Throwable) {
      if (e is CancellationException) throw e
      val priority = if (e is NetworkException) Log.WARN else Log.ERROR
      Timber.tag("sync").log(priority, e, "syncNoteDelete2Server error, notes: $notes")
    }
  }

  // --- Sync実行 ---

  suspend fun syncRemoteDeletes(deletes: SyncChanges.Deletes) {
    // Handles each delete in order, one at a time.
    for (pending in deletes) {
      syncRemoteDelete(pending)
    }
  }

  suspend fun syncPendingDeletedNotes(sessionId: Long) {
    Timber.tag("sync").d("syncPendingDeletedNotes")

    // Nothing is sent when the stored list is null or empty.
    ConfigManager.getInstance(context)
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
    // A note not present locally is ignored, whatever `deleteLocally` says.
    val recipe = noteRepository.getNote(nid, true) ?: return
    // Remote deletes that don't ask for a local delete leave the note in place.
    if (!pending.deleteLocally) return

    noteRepository.deleteNote(recipe)
  }

  suspend fun syncUserNote(
    isManual: Boolean,
  ): Boolean {
    val uid = ConfigManager.getInstance(context)
      .profile()?.uid ?: return false

    // An empty uid counts the same as no profile: nothing is synced and false is returned.
    if (uid.isEmpty()) return false

    try {
      // The file queue runs first over all of the user's notes. Its errors are logged and do not
      // stop the version sync.
      processFileSyncPending(uid, null, null, {}, false)
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      val priority = if (e is NetworkException) Log.WARN else Log.ERROR
      Timber.tag("sync").log(
        priority,
        e,
        "syncUserNote V2: file_sync pending queue error",
      )
    }

    // The diagnostics operation records stages request, decode, local_read and apply. `lastStage`
    // tells a failure report which stage was reached.
    val operation = IncidentDiagnostics.startOperation(
      "sync",
      "note_version",
      emptyMap(),
    )
    var lastStage = "request"
    operation.recordEvent(lastStage, emptyMap())
    val synced = try {
      val client = ApiClientHolder2.getInstance(context)
      val rawResponse = client.configStore.getNoteVersion(NoteIdsQuery(client.getUpdatedClientInfo()))
      lastStage = "decode"
      operation.recordEvent(lastStage, mapOf("response_code" to rawResponse.code))
      val response = ApiRequests.callWithDefaults(rawResponse, NoteVersionResponse::class.java, client.cachedId)
      // A missing response ends the operation as response_missing. `return` inside the try leaves
      // the whole method with false.
      if (response == null) {
        operation.finish("response_missing", emptyMap())
        return false
      }

      lastStage = "local_read"
      operation.recordEvent(lastStage, emptyMap())
      val localList = noteRepository.noteDao.getNoteVersions(uid)

      lastStage = "apply"
      operation.recordEvent(lastStage, mapOf("batch_size" to (response.list?.size ?: 0)))
      // Reconciles with forcePull true, and with fullSync set only for manual runs.
      reconcileNotes(localList, response.list ?: emptyList(), true, isManual)

      true
    } catch (ce: CancellationException) {
      // A failing diagnostics report must not hide the original error.
      try {
        operation.finish("cancelled", ThrowableExtensions.buildErrorAttributes(ce) + mapOf("phase" to lastStage))
      } catch (ignored: Exception) {
      }
      throw ce
    } catch (e: Exception) {
      try {
        operation.finish("failure", ThrowableExtensions.buildErrorAttributes(e) + mapOf("phase" to lastStage))
      } catch (ignored: Exception) {
      }
      val priority = if (e is NetworkException) Log.WARN else Log.ERROR
      Timber.tag("sync").log(priority, e, "syncUserNote error")
      false
    }
    // Only success finishes as completed here; the failure paths finish the operation themselves.
    if (synced) {
      operation.finish("completed", emptyMap())
    }
    return synced
  }

  /**
   * Edits the three lists in place from each note's sync record. Ids with no record are left as
   * they are. `keepPending` marks ids whose pending push must stay.
   */
  suspend fun applyStateOverrides(pullList: ArrayList<String>, pushList: ArrayList<String>, pendingList: ArrayList<String>, keepPending: Set<String>) {
    // Collect unique noteIds from all lists
    val allIds = mutableSetOf<String>()
    allIds.addAll(pullList)
    allIds.addAll(pushList)
    allIds.addAll(pendingList)

    for (noteId in allIds) {
      val rawJson = apiClient.fetchText(noteId) ?: continue

      val remoteStatus = rawJson.remoteStatus
      val forcePull = rawJson.forcePull
      val isKeepPending = noteId in keepPending

      // The order sets precedence: permanent failure beats forcePull, which beats keepPending,
      // which beats suppressPush. Example: a note with forcePull that is also in `keepPending` is
      // moved to pull and removed from push and pending.
      val decision = when {
        remoteStatus == "permanentPullFailure" -> StatusDecision.SkipAll
        forcePull -> StatusDecision.ForcePull
        isKeepPending -> StatusDecision.KeepPendingPush
        // suppressPush only removes the note from push; it stays in the pull and pending lists.
        remoteStatus == "suppressPush" -> StatusDecision.SuppressPush
        else -> StatusDecision.None
      }

      when (decision) {
        StatusDecision.SkipAll -> {
          pullList.remove(noteId)
          pushList.remove(noteId)
          pendingList.remove(noteId)
          Timber.tag("sync").d("V2 state override: permanentPullFailure → skipped, noteId=$noteId")
        }
        StatusDecision.ForcePull -> {
          pushList.remove(noteId)
          pendingList.remove(noteId)
          if (noteId !in pullList) {
            pullList.add(noteId)
          }
          Timber.tag("sync").d("V2 state override: forcePull → pull, noteId=$noteId")
        }
        // Because keepPending is checked before suppressPush, a note both pending and suppressed
        // stays in push.
        StatusDecision.KeepPendingPush -> {
          // Stays in push, no changes
        }
        StatusDecision.SuppressPush -> {
          pushList.remove(noteId)
          Timber.tag("sync").d("V2 state override: suppressPush → removed from push, noteId=$noteId")
        }
        StatusDecision.None -> {
          // No change
        }
      }
    }
  }


  suspend fun reconcileNotes(
    localNotes: List<NoteVersion>,
    remoteNotes: List<NoteVersion>,
    forcePull: Boolean,
    fullSync: Boolean
  ) {
    // With duplicate ids, the last entry for an id wins.
    val localMap = localNotes.associateBy { it.noteId }
    val remoteMap = remoteNotes.associateBy { it.noteId }
    val allIds = localMap.keys + remoteMap.keys

    val dropList = mutableListOf<NoteVersion>()
    val pushList = mutableListOf<NoteVersion>()
    val pullList = mutableListOf<NoteVersion>()
    val hashList = mutableListOf<NoteVersion>()

    allIds.forEach { noteId ->
      val local = localMap[noteId]
      val remote = remoteMap[noteId]
      if (local != null && remote != null) {
        // Example: local v3 with remote v5 is pulled, local v5 with remote v3 is pushed, and equal
        // versions are hash-checked. A remote deletion drops the local note whatever the versions
        // are.
        val action = when {
          remote.isDeleted == true -> SyncAction.DELETE
          remote.version > local.version -> SyncAction.PULL
          remote.version < local.version -> SyncAction.PUSH
          else -> SyncAction.HASH
        }
        when (action) {
          SyncAction.DELETE -> dropList.add(local)
          SyncAction.PULL -> pullList.add(remote)
          SyncAction.PUSH -> pushList.add(local)
          SyncAction.HASH -> hashList.add(local)
        }
      } else if (local != null) {
        // Local-only notes are pushed. Remote-only notes are pulled unless deleted; deleted
        // remote-only notes are ignored.
        pushList.add(local)
      } else if (remote != null && remote.isDeleted != true) {
        pullList.add(remote)
      }
    }

    Timber.Forest.tag("sync")
    Timber.Forest.d("checkNoteChanged: total=${allIds.size}, pull=${pullList.size}, push=${pushList.size}, hash=${hashList.size}, delete=${dropList.size}")

    val uid = ConfigManager.factory.getInstance(context).profile()?.uid ?: ""

    // The full-sync step runs only for full syncs, before the pending push records are read.
    if (fullSync) {
      apiClient.translateOne(uid)
    }
    val localNoteIds = apiClient.fetchResult(uid).map { it.noteId }.toSet()

    // Queue the local copies of the recorded notes for push
    localNoteIds.forEach { noteId ->
      if (pushList.none { it.noteId == noteId }) {
        // A note with a pending push record joins the push list only if it exists locally.
        localMap[noteId]?.let { pushList.add(it) }
      }
    }

    // Reconcile suppressed pushes against the remote state
    apiClient.fetchRecord(uid).forEach { suppressedPush ->
      val noteId = suppressedPush.noteId
      val remote = remoteMap[noteId]
      when {
        // A suppressed note still alive on the server returns to "normal" and is marked synced.
        // One deleted there returns to "normal" and is marked not synced.
        remote != null && remote.isDeleted != true -> {
          apiClient.fetchPair(noteId, "normal")
          apiClient.fetchToggled(noteId, true)
          Timber.Forest.tag("sync")
          Timber.Forest.d("suppressPush restored to normal: noteId=$noteId")
        }
        remote != null && remote.isDeleted == true -> {
          apiClient.fetchPair(noteId, "normal")
          apiClient.fetchToggled(noteId, false)
          Timber.Forest.tag("sync")
          Timber.Forest.d("suppressPush cleared (remote deleted): noteId=$noteId")
        }
        else -> {
          // The note is missing from the server's list. After the miss count is bumped, the record
          // is reread. From the third miss on, the suppression is dropped and the note is marked
          // not synced.
          apiClient.fetchEntry(noteId)
          val record = apiClient.fetchText(noteId)
          val missCount = record?.suppressMissCount
          Timber.Forest.tag("sync")
          Timber.Forest.i("suppressMissCount += 1: noteId=$noteId, count=$missCount")
          if (record != null && record.suppressMissCount >= 3) {
            apiClient.fetchToggled(noteId, false)
            apiClient.fetchPair(noteId, "normal")
            Timber.Forest.tag("sync")
            Timber.Forest.w("suppressPush downgraded (missCount>=3): noteId=$noteId")
          }
        }
      }
    }

    // Report the remote notes that are not deleted
    val notCheckedAlive = remoteMap.entries
      .filter { it.value.isDeleted != true }
      .associate { it.key to it.value }
    // Reports every remote note id that is not deleted.
    apiClient.translateAll(ArrayList(notCheckedAlive.keys), uid)

    // Clear permanent pull failures of notes that are pulled again
    pullList.forEach { pull ->
      val syncRecord = apiClient.fetchText(pull.noteId)
      if (syncRecord?.remoteStatus == "permanentPullFailure") {
        apiClient.fetchPair(pull.noteId, "normal")
        Timber.Forest.tag("sync")
        Timber.Forest.d("permanentPullFailure cleared (remote version advanced): noteId=${pull.noteId}")
      }
    }

    // Apply State Overrides
    var pullIds = ArrayList(pullList.map { it.noteId })
    var pushIds = ArrayList(pushList.map { it.noteId })
    var hashIds = ArrayList(hashList.map { it.noteId })

    // The hash list is passed as the pending list, and the notes with a pending push record are
    // the ones kept pending.
    applyStateOverrides(pullIds, pushIds, hashIds, localNoteIds)

    // Only the notes whose ids survived the overrides are kept.
    pullList.removeAll { it.noteId !in pullIds }
    pushList.removeAll { it.noteId !in pushIds }
    hashList.removeAll { it.noteId !in hashIds }

    // Ids moved to pull by a forcePull override get the remote version entry, or the local one
    // when the server has none.
    pullIds.forEach { noteId ->
      if (pullList.none { it.noteId == noteId }) {
        val remote = remoteMap[noteId] ?: localMap[noteId]
        if (remote != null) {
          pullList.add(remote)
        }
      }
    }

    val persistedPush = ConfigManager.factory.getInstance(context)
    val persistedPull = SyncingIdLists(
      pullList.map { it.noteId },
      pushList.map { it.noteId },
      hashList.map { it.noteId }
    )

    persistedPush.addSyncingPullNoteId(persistedPull.pullIds)
    persistedPush.addSyncingPushNoteId(persistedPull.pushIds)
    persistedPush.addSyncingHashNoteId(persistedPull.hashIds)

    // The stored lists are read back after adding to them, so ids stored by earlier runs are also
    // marked pending.
    val persistedPullIds = persistedPush.pullNotes() ?: emptyList()
    val persistedPushIds = persistedPush.pushNotes() ?: emptyList()
    val persistedProcessingUids = persistedPullIds + persistedPushIds

    dataStore.addPendingNoteIds(ArrayList(persistedProcessingUids))

    // Actions run in a fixed order: drop, pull, push, then hash.
    if (dropList.isNotEmpty()) {
      val dropIds = ArrayList(dropList.map { it.noteId })
      Timber.Forest.tag("sync")
      Timber.Forest.d("handleNoteDropList: $dropList")
      handleDropNoteIds(dropIds, forcePull)
    }
    if (pullList.isNotEmpty()) {
      val pullIdsList = ArrayList(pullList.map { it.noteId })
      Timber.Forest.tag("sync")
      Timber.Forest.d("handleNotePullList: $pullIdsList")
      pullNotes(pullIdsList, forcePull)
    }
    if (pushList.isNotEmpty()) {
      val pushIdsList = ArrayList(pushList.map { it.noteId })
      Timber.Forest.tag("sync")
      Timber.Forest.d("handleNotePushList: $pushIdsList")
      // Session 0 means these pushes are never treated as stale.
      pushItems(pushIdsList, forcePull, 0L)
    }
    if (hashList.isNotEmpty()) {
      val hashIdsList = ArrayList(hashList.map { it.noteId })
      Timber.Forest.tag("sync")
      Timber.Forest.d("handleNoteHashList: $hashIdsList")
      handleHashNoteIds(hashIdsList, forcePull)
    }
  }

  //-- Refs ---------------------------------------------
  private val inFlight = ConcurrentHashMap<String, Any>()

  //region File Download

  //endregion

  //region Event Collection

  fun recordEvent(event: FileEvent) {
    // Counts the event under its type, then emits it; if the buffer is full, the oldest event is
    // dropped.
    activeJobs.merge(event.type, 1, Int::plus)
    changeFlow.tryEmit(event)
  }

  /**
   * Once per pull, it folds the counts of the three tracked types into one BatchEvent and clears
   * them. It always updates the button fields in `states`.
   */
  fun obtainEvents() {
    if (!initialized) {
      initialized = true

      // 聚合所有跟踪的事件计数为一条汇总事件
      val trackedTypes = setOf(FileEvent.EventType.BATCH_FETCH, FileEvent.EventType.NOTE_IMPORT, FileEvent.EventType.FILE_URL_RESOLVE)
      // `filterKeys` builds a new map, so removing the types afterwards does not change what the
      // event carries.
      val merged = activeJobs
        .filterKeys { it in trackedTypes }
      val total = merged.values.sum()
      // No summary is emitted when none of the tracked events occurred.
      if (total > 0) {
        changeFlow.tryEmit(FileEvent.BatchEvent(ackCount = total, counts = merged))
      }
      trackedTypes.forEach { activeJobs.remove(it) }
    }
    // Compare-and-set loop, so a concurrent progress update is not overwritten.
    while (true) {
      val prev = states.value
      if (states.compareAndSet(prev, prev.copy(btnVisible = 0, btnState = 3))) break
    }
  }
  //endregion

  //region File URL Batch

  suspend fun fetchAllFileUrls(
    apiClient: ApiClientHolder2,
    fileIds: ArrayList<String>,
    logTag: String,
    beforeEachChunk: () -> Unit,
  ): FileUrlsResult {
    // Empty ids are dropped and duplicates removed, with first order kept. Example: ["a", "", "a",
    // "b"] becomes ["a", "b"], and an empty result returns without any request.
    val ids = fileIds.filter { it.isNotEmpty() }.toSet().toList()
    if (ids.isEmpty()) {
      return FileUrlsResult(emptyMap(), emptySet())
    }
    val urlMap = LinkedHashMap<String, String>()
    val queriedFileIds = LinkedHashSet<String>()
    // Example: 450 ids make chunks of 200, 200 and 50, sent one after another.
    for (chunk in ids.chunked(fileUrlsBatchSize)) {
      beforeEachChunk()
      val urls = fetchFileUrlsWithRetry(apiClient, chunk, logTag, beforeEachChunk)
      // A chunk that failed twice is skipped, and its ids go into neither the map nor the queried
      // set. Later chunks still run.
      if (urls != null) {
        urlMap.putAll(urls)
        queriedFileIds.addAll(chunk)
      }
    }
    return FileUrlsResult(urlMap, queriedFileIds)
  }

  /**
   * 请求一批文件 URL，失败时重试一次；重试仍失败时记录事件并返回 null
   */
  suspend fun fetchFileUrlsWithRetry(
    apiClient: ApiClientHolder2,
    chunk: List<String>,
    logTag: String,
    beforeEachChunk: () -> Unit,
  ): Map<String, String>? {
    // `runCatching` also catches CancellationException, so it is checked and rethrown after each
    // attempt.
    val firstAttempt = runCatching { fetchFileUrls(apiClient, chunk, beforeEachChunk) }
    val firstError = firstAttempt.exceptionOrNull()
    if (firstError == null) {
      // On success, the value is the map from `fetchFileUrls`; the default is not used.
      return firstAttempt.getOrDefault(emptyMap())
    }
    if (firstError is CancellationException) throw firstError
    Timber.tag("sync").w("[$logTag] fileUrls chunk failed, retry once: ${firstError.message}")

    val retryAttempt = runCatching { fetchFileUrls(apiClient, chunk, beforeEachChunk) }
    val retryError = retryAttempt.exceptionOrNull()
    if (retryError != null) {
      if (retryError is CancellationException) throw retryError
      val priority = if (retryError is NetworkException) Log.WARN else Log.ERROR
      Timber.tag("sync").log(priority, retryError, "[$logTag] fileUrls chunk failed after retry")
      // After the second failure, the chunk is recorded as a counted ChunkFailed event and null is
      // returned.
      recordEvent(FileEvent.ChunkFailed(chunk, retryError))
      return null
    }
    return retryAttempt.getOrDefault(emptyMap())
  }

  //endregion

  companion object {
    private const val TAG = "sync"
    /**
     * Build a diagnostics map for the server response.
     * encoded_chars는 응답 data 문자열의 길이입니다.
     */
    private fun buildDiagnostics(response: ErrorResponse): Map<String, Any?> {
      val runtime = Runtime.getRuntime()
      val diagnostics: Map<String, Any?> =
        mapOf(
          "response_code" to response.code,
          "has_data" to (response.data != null),
          "encoded_chars" to (response.data?.length ?: 0),
          "max_heap_bytes" to runtime.maxMemory(),
          "used_heap_bytes" to (runtime.totalMemory() - runtime.freeMemory()),
        )
      return diagnostics
    }

  }

  private val fileUrlResolver = CacheSizeGuard(apiClient)

  private fun entriesStayInside(zipPath: String, baseDir: File): Boolean {
    val base = baseDir.canonicalFile.toPath()
    java.util.zip.ZipFile(zipPath).use { zf ->
      return zf.entries().asSequence().all { entry ->
        File(baseDir, entry.name).canonicalFile.toPath().startsWith(base)
      }
    }
  }
}
