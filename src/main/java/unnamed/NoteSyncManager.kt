package unnamed

import java.io.File
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import unnamed.FileSyncModels.MissingFile
import unnamed.FileSyncModels.ServerFileInfo

class NoteSyncManager(
  private val context: AccountProvider,
  private val noteRepository: NoteRepository,
  private val prefs: SyncEventSender,
  private val dataStore: Dispatcher2,
  private val fileUrlRepository: FileSyncHelper,
  private val apiClient: BatchTranslator,
  private val fileStore: ProfileRepository,
  private val counter: AtomicLong,
  private val syncScheduler: NoteSyncContinuation
) {

  private fun logPushNoteFailure(
    noteId: String?,
    reason: PushFailureReason,
    error: Throwable? = null,
    totalBytes: Long? = null
  ) {
    // The note id is logged only as a hash, never in plain form.
    val noteHash = noteId?.let { NoteHasher.hash(it.toByteArray(Charsets.UTF_8)) }
    val message = StringBuilder("pushNoteV2 failed: " + reason.code)
    if (noteHash != null) {
      message.append(", note_hash=")
      message.append(noteHash)
    }
    if (reason == PushFailureReason.OVERSIZED_PAYLOAD && totalBytes != null) {
      message.append(", total_bytes=")
      message.append(totalBytes)
      // 524288000 is 500 × 1024 × 1024.
      message.append(", limit_bytes=524288000")
    }
    Timber.tag("sync").w(error, message.toString())
  }

  fun addProgress(delta: Int) {
    while (true) {
      val c = this.states.value

      var t = c
      t =c.copy(progress = c.progress + delta)

      // compareAndSet fails if another caller changed the state after it was read. The loop then
      // retries on the fresh value, so no delta is lost under concurrent calls.
      val isSucced = this.states.compareAndSet(c,t)
      if(isSucced){
        break
      }
    }
  }

  data class FileUrlsResult(
    val urlMap: Map<String, String>,
    val queriedFileIds: Set<String>,
  )

  var initialized = false

  private val fileUrlResolver = CacheSizeGuard(apiClient)

  private val noteDao =
    SyncState2(
      apiClient,
      noteFlushLambda = NoteDaoProvider(this),
      nonExistingKeyHandlerLambda = ForcePullCompletionLambda(this)
    )

  private val apiClient2 = ItemCounter(
    NoteFlushLambda(this),
    TrashReplayLookupLambda(this),
    TrashReplayDeleteLambda(this),
    TrashReplayUpdateLambda(this),
    TrashReplayCountLambda(this),
    TrashReplayNotifyLambda(this)
  )

  private val preferences = CoroutineSemaphore(AppContextFlow(context))

  private val fileUrlCount = AtomicInteger(0)
  private val activeDownloads = AtomicInteger(0)
  private val states = MutableStateFlow(SyncState.INITIAL)
  private val scope: StateFlow<SyncState> = states.asStateFlow()
  /**
   * No replay, 64 extra slots and DROP_OLDEST mean tryEmit never suspends or fails. Once 64 events
   * are unread, the oldest are discarded.
   */
  private val changeFlow = MutableSharedFlow<FileEvent>(0, 64, BufferOverflow.DROP_OLDEST)
  private val events = changeFlow.asSharedFlow()

  val activeJobs = ConcurrentHashMap<String, Any>()
  val activeJobs2 = ConcurrentHashMap<String, Int>()
  // 노트별 실패 횟수 추적: 3회 이상이면 실패 이벤트를 발행
  private val jobCache = ConcurrentHashMap<String, Int>()
  private val pendingIds = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
  val activeNoteIds = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

  private fun buildResumeRequest(
    missingFile: MissingFile,
    noteId: String,
    ownerId: String
  ) = FileSyncRecord(
    missingFile.identity,
    ownerId,
    noteId,
    missingFile.itemId,
    null,
    missingFile.fileId,
    missingFile.fileVersion,
    if (missingFile.localPath.plus(".part").run { File(this).exists() }) missingFile.localPath.plus(".part")
      .run { File(this).length() }
    else 0L,
  )

  private suspend fun checkHashesV2(
    client: ApiClient,
    list: ArrayList<String>,
    callback: SyncCallback
  ) = fetchFileUrls(client, list, "checkHashV2", callback)

  fun getRemoteApi() = dataStore

  private fun emit(event: FileEvent) {
    recordEvent(event)
  }

  fun getFailCount() = activeDownloads

  fun resetMetadataState() {
    val v = this.states.value
    // Only a finished metadata pass is reset: status METADATA, total above zero and progress at or
    // past total. Every other state returns untouched.
    val isSucced = if (v.status == SyncStatus.METADATA && v.total > 0 && v.progress >= v.total) {
      false
    } else true
    if(isSucced){
      return
    }

    while (true) {
      val c = this.states.value

      var t = c
      // Status is checked again inside the loop because the state may have left METADATA since the
      // first read. In that case the copy is unchanged and the CAS only confirms it.
      if(c.status == SyncStatus.METADATA) {
        t =c.copy(progress = 0)
      }

      val isSucced = this.states.compareAndSet(c,t)
      if(isSucced){
        break
      }
    }

  }

  suspend fun forcePull(noteId: String, modifiedAt: Date) {
    val todoResult = apiClient2.replayLocalTrash(noteId, modifiedAt)
    Timber.tag("sync").d("forcePull replayed local trash: noteId=$noteId, todos=$todoResult")
  }

  suspend fun handleRepeatedFailure(noteId: String): Boolean {
    // The first failure stores 1, so the third failure for the same note reaches the threshold.
    val v = jobCache[noteId]?.plus(1) ?: 1
    jobCache[noteId] = v
    if (v < 3) return false

    changeFlow.tryEmit(FileEvent.ChunkFailedEvent(noteId, RetryLimitReached))
    // Removing the count restarts it, so the next failure for this note counts as 1 again.
    jobCache.remove(noteId)

    // Returns true whether fetchStatus succeeds or throws. Its error is swallowed.
    return try {
      apiClient.fetchStatus(noteId)
      true
    } catch (e: Throwable) {
      true
    }
  }

  suspend fun handleRepeatedHashFailure(noteId: String, hashedNoteIds: ArrayList<String>): Boolean {
    val v = activeJobs2[noteId]?.plus(1) ?: 1
    // This count is kept apart from jobCache, so hash failures and other failures never add to
    // each other.
    activeJobs2[noteId] = v
    if (v < 3) return false

    recordEvent(FileEvent.BatchFailedEvent(hashedNoteIds, PersistentMissingUrlException(hashedNoteIds)))
    changeFlow.tryEmit(FileEvent.ChunkFailedEvent(noteId, PersistentMissingUrlException(hashedNoteIds)))
    activeJobs2.remove(noteId)

    return try {
      apiClient.fetchStatus(noteId)
      true
    } catch (e: Throwable) {
      true
    }
  }

  private suspend fun pullNotes(
    client: ApiClient,
    list: ArrayList<String>
  ) = fetchFileUrls(client, list, "pullNotesV2", NoOpAction13())

  /**
   * 요청된 노트 ID마다 로컬 노트를 정리하고 관련 상태를 초기화합니다.
   */
  private suspend fun handleDropNoteIds(
    noteIdToDelete: ArrayList<String>,
    forceUpdate: Boolean
  ) {
    if (noteIdToDelete.isEmpty()) return

    Timber.tag("sync").d("handleDropNoteIds: $noteIdToDelete")

    for (noteId in noteIdToDelete) {
      // includeTrashed makes trashed copies get purged too.
      val local = noteRepository.findNote(noteId, includeTrashed = true)
      if (local != null) {
        noteRepository.purgeNote(local)
      }

      // These resets run even when no local note was found.
      apiClient.fetchToggled(noteId, false)
      apiClient.fetchPair(noteId, "normal")
      apiClient.fetchFlagged(noteId, false)
    }
  }

  private suspend fun handleHashNoteIds(noteIds: List<String>, fullSync: Boolean) {
    if (noteIds.isEmpty()) return
    Timber.tag("sync").d("handleHashNoteIds: fullSync=$fullSync, $noteIds")
    reconcileNotes(noteIds, fullSync, null, NoteHashCallback())
  }

  companion object {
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

    /**
     * 응답 맵에서 각 노트의 파일 목록(*_list)을 파싱하여
     * itemId → ServerFileInfo(fileKey, fileVersion) 맵을 구축합니다.
     */
    private fun extractFileVersions(response: Map<*, *>?): Map<String, ServerFileInfo> {
      if (response == null) return emptyMap()
      val result = mutableMapOf<String, ServerFileInfo>()
      val listKeys = listOf(
        "image_list", "audio_list", "memo_list", "link_list",
        "like_list", "document_list", "chat_list"
      )
      for (key in listKeys) {
        val list = response[key] as? List<*> ?: continue
        for (item in list) {
          // A list item that is not a map throws ClassCastException and aborts the whole parse.
          val map = item as Map<*, *>
          val itemId = map["id"]?.toString() ?: continue
          val fileKey = map["file_key"]?.toString()
          // A missing or non-numeric version becomes 0.
          val fileVersion = (map["file_version"] as? Number)?.toInt() ?: 0
          // A later entry with the same id, even in another list, overwrites the earlier one.
          result[itemId] = ServerFileInfo(fileKey, fileVersion)
          // image_list가 nested로 포함된 경우 (배열 내 배열)
          val nested = map["image_list"] as? List<*> ?: continue
          for (nImg in nested) {
            val nMap = nImg as Map<*, *>
            val nId = nMap["id"]?.toString() ?: continue
            val nKey = nMap["file_key"]?.toString()
            val nVersion = (nMap["file_version"] as? Number)?.toInt() ?: 0
            result[nId] = ServerFileInfo(nKey, nVersion)
          }
        }
      }
      return result
    }
  }
}
