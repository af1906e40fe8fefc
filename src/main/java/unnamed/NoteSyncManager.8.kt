package unnamed

import android.util.Base64
import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class NoteSyncManager @Inject constructor(
    private val context: AppContext,
    private val noteRepository: NoteRepository2,
    private val dataStore: PendingIdSink,
    private val apiClient: BatchTranslator,
    private val fileStore: ProfileRepository,
    private val syncScheduler: NoteSyncContinuation,
    private val apiClient2: ItemCounter,
    private val preferences: CoroutineSemaphore,
    private val whiteboardHttpClient: AtomicInteger,
    private val changeFlow: Flow3
) {
    suspend fun processNoteById(id: SyncId, noteId: String, force: Boolean, timestamp: Long) {
        // A note that cannot be found is skipped without error.
        val noteRecord = noteRepository.findNote(noteId, true) ?: return
        processNote(id, noteRecord, force, timestamp)
    }

    /**
     * Edits the three lists in place; ids for which fetchText returns null are left exactly as
     * they were.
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

            // Precedence matters: a permanent pull failure outranks forcePull, and keepPending is
            // checked before suppressPush, so a kept id stays in push even when the remote status
            // says suppressPush.
            val decision = when {
                remoteStatus == "permanentPullFailure" -> StatusDecision.SkipAll
                forcePull -> StatusDecision.ForcePull
                isKeepPending -> StatusDecision.KeepPendingPush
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
                    // Guarded so a forced pull never leaves the id in pullList twice.
                    if (noteId !in pullList) {
                        pullList.add(noteId)
                    }
                    Timber.tag("sync").d("V2 state override: forcePull → pull, noteId=$noteId")
                }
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

    suspend fun checkFileHashes(id: SyncId?, noteRecord: NoteRecord) {
        val fileIds = withContext(Dispatchers.IO) {
            val fileIds = HashSet<String>()
            val content = ProseMirrorContentExtractor(noteRecord, context).extract()
            collectFileIdFromHeadList(content.getHeadImages(), fileIds)
            collectFileIdFromHeadList(content.getPaintImages(), fileIds)
            collectFileIdFromHeadList(content.getImages(), fileIds)
            collectFileIdFromHeadList(content.getPaintFiles(), fileIds)
            collectFileIdFromHeadList(content.getRecordFiles(), fileIds)
            collectFileIdFromHeadList(content.getFiles(), fileIds)
            fileIds.toList()
        }

        // With no file references in the content, the check is marked successful without any
        // network call.
        if (fileIds.isEmpty()) {
            Timber.tag("sync").d("skip check file hash: ${noteRecord.id}")
            dataStore.onFileCheckFinished(id, noteRecord.id, true)
            return
        }
        Timber.tag("sync").d("start check file hash: ${noteRecord.id}, fileIds: $fileIds")
        var fileAES: String?

        var fileMetas = ArrayList<NoteFileMeta>()
        try {
            val fileUrlRequest = listOf(noteRecord.id)
            val fileUrlResponse = fetchNoteFiles(fileUrlRequest)
            val list = fileUrlResponse?.list
            if (list != null) {
                val data = list.firstOrNull()
                if (data == null) {
                    return
                }
                val responseFileList = data.files
                for (fileMeta in responseFileList) {
                    if (fileMeta.fileId in fileIds) {
                        fileMetas.add(fileMeta)
                    }
                }
                if (fileMetas.isEmpty()) {
                    return
                }
                val preferences = UserSettings.Companion.getInstance(context)
                val userKeyText = preferences.userKey
                val secretCipherText = data.secret ?: ""
                val userKey = Base64.decode(userKeyText, Base64.NO_WRAP)
                if (userKey != null) {
                    val userSecretCipher = Base64.decode(secretCipherText, Base64.NO_WRAP)
                    if (userSecretCipher != null) {
                        // The first 12 bytes of the secret are the IV, the rest is the encrypted file key
                        val iv = userSecretCipher.copyOfRange(0, 12)
                        // For example, a 60-byte decoded secret yields a 12-byte IV and 48 bytes
                        // of key data; a secret under 12 bytes makes copyOfRange throw, which the
                        // catch below reports as a failed check.
                        val encryptData = userSecretCipher.copyOfRange(12, userSecretCipher.size)
                        val cipherFileSec = z0c()
                        val cipherParameterUserSecret = wqj(userKey, 0, userKey.size)
                        val aedParameterUserSecret = b8p(cipherParameterUserSecret, iv)

                        cipherFileSec.init(false, aedParameterUserSecret)
                        val decryptedData = ByteArray(encryptData.size)
                        cipherFileSec.processBytes(encryptData, 0, encryptData.size, decryptedData, 0)

                        fileAES = String(decryptedData, Charsets.UTF_8)
                    } else {
                        // A null key or secret from decoding leaves fileAES null, and
                        // downloadFiles still runs with it.
                        fileAES = null
                    }
                } else {
                    fileAES = null
                }
            } else {
                return
            }
        } catch (e: Exception) {
            handleCheckError(id, noteRecord, fileIds, e)
            return
        }

        try {
            downloadFiles(noteRecord, fileMetas, fileAES)
            dataStore.onFileCheckFinished(id, noteRecord.id, true)
            // Listeners are notified only after the check is recorded as successful.
            noteRepository.noteFileUpdates.emit(noteRecord.id)
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine is never recorded as a failed file
            // check.
            if (e is CancellationException) throw e

            // Reporting the failure can itself throw; that second error goes through
            // handleCheckError instead.
            try {
                dataStore.onFileCheckFinished(id, noteRecord.id, false)

                // Expected sync failures log at WARN, anything else at ERROR.
                val logLevel = if (e is ExpectedSyncException) Log.WARN else Log.ERROR

                Timber.tag("sync").log(logLevel, e, "download error files: $fileMetas")
            } catch (e2: Exception) {
                handleCheckError(id, noteRecord, fileIds, e2)
            }
            return
        }
    }

    private suspend fun handleCheckError(id: SyncId?, noteRecord: NoteRecord, fileIds: List<String>, e: Exception) {
        // Cancellation propagates before the failure is recorded, matching the download path.
        if (e is CancellationException) throw e
        dataStore.onFileCheckFinished(id, noteRecord.id, false)

        val logLevel = if (e is ExpectedSyncException) Log.WARN else Log.ERROR

        Timber.tag("sync").log(logLevel, e, "check file hash error, noteId: ${noteRecord.id}, fileIds: $fileIds")
    }

}
