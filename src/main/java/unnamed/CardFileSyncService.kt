/*
 * Imports recordings from a connected card into notes and can send a note's audio back to the
 * card. importCard claims the channel for the calling coroutine and hands off to
 * importCardInternal, which uses the device ledger to decide whether a download is needed.
 * downloadFile marks the ledger entry pending, transfers or resumes the raw file into a cache
 * folder keyed by owner and device, checks size, CRC and layout, converts it to M4A and passes it
 * to prepareNote. After a saved import, syncToCard uploads local note audio and marks the ledger
 * entry uploaded. The signed-in account is read again at several steps, so an account switch
 * cancels the import or yields no note.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Depends on shared repositories for the device ledger and notes, and on the app context for file
 * locations and the current account.
 */
internal class CardFileSyncService(
    appContext: AppContext,
    private val bookState: BookState,
    private val cardFileRepository: CardFileRepository,
    private val noteRepository: NoteRepository2,
) {
    /**
     * The application context is kept rather than the passed object, so file and cache paths and
     * ConfigManager lookups do not hold a shorter-lived context.
     */
    private val context: Context = appContext.applicationContext
    /**
     * Draft recordings are kept under the app's private files directory, so they survive cache
     * clearing, unlike the transfer files under cacheDir.
     */
    private val draftStore = CardDraftStore(File(context.filesDir, "card-recording-drafts"))
    /**
     * Only ensureDraft takes this lock, so concurrent draft restores run one at a time, while
     * imports and uploads are not serialized by it.
     */
    private val mutex = Mutex()

    /**
     * Restores a draft for the given identity and returns its note record or null; the listener is
     * passed through to the draft store unchanged.
     */
    suspend fun ensureDraft(
        identity: CardRecordingIdentity,
        onNoteCreated: NoteCreatedListener,
    ): NoteRecord? = mutex.withLock {
        withContext(Dispatchers.IO) {
            draftStore.restore(identity, onNoteCreated)
        }
    }

    suspend fun downloadFile(
        client: CardLinkClient,
        ownerUid: String,
        deviceId: String,
        cardInfo: CardFileInfo,
        noteUid: String?,
        allowResume: Boolean,
        onPhase: (DownloadPhase) -> Unit,
        onProgress: (Long, Long) -> Unit,
    ): ImportResult {
        // Record the pending import in the ledger before anything is transferred
        val trimmedDeviceId = deviceId.trim().takeIf { it.isNotEmpty() }
        // A blank device id, blank file key or non-positive serial skips the ledger write, and the
        // file is later rejected as InvalidIdentity after the transfer.
        if (trimmedDeviceId != null && !cardInfo.fileKey.isBlank() && cardInfo.sn > 0) {
            cardFileRepository.updateLedger(trimmedDeviceId) { ledger ->
                ledger.markPending(trimmedDeviceId, cardInfo.sn, cardInfo.fileKey)
            }
        }
        // The partial file lives at cacheDir/card/<hash of owner and device>/<card file name>;
        // clearTransferCache removes the same folder, so the two paths must stay in step.
        val partialFile = File(
            File(context.cacheDir, "card/" + CardTransferFiles.sha256Key(ownerUid, deviceId)),
            CardTransferFiles.cardFileName(cardInfo)
        )
        val expectedSize = cardInfo.size
        // Without reported capabilities there is no chunk size for resuming, so the download
        // aborts with an exception instead of a rejection result.
        val capabilities = client.connection.capabilities.value
            ?: throw MessageException4("Card capabilities unavailable", 0)
        val chunkSize = capabilities.chunkSize
        // Resuming is allowed only when the caller allows it and a note uid is already known;
        // otherwise the start offset comes from checkPartialDownload with resume disabled.
        val startOffset = CardTransferFiles.checkPartialDownload(
            partialFile,
            expectedSize,
            chunkSize,
            allowResume && noteUid != null && !noteUid.isBlank(),
        )
        // A negative reported size is clamped to zero, so the progress total and the transfer
        // limit are never negative.
        val partialSize = expectedSize.toLong().coerceAtLeast(0L)
        // A cached file that already has exactly the expected length is reused without any card
        // traffic, and progress is reported once as complete, for example 48000 of 48000.
        val fileFullyDownloaded = expectedSize > 0 && partialFile.exists() && partialFile.length() == expectedSize.toLong()
        val downloaded = if (fileFullyDownloaded) {
            onProgress(partialFile.length(), partialSize)
            partialFile
        } else {
            client.transferFile(cardInfo.sn, startOffset, partialFile, partialSize, onProgress)
        }
        // CRC verification reads the whole file, so it runs on the IO dispatcher.
        val crcValid = withContext(Dispatchers.IO) { CardTransferFiles.verifyCrc(downloaded, cardInfo) }

        val reportedLayout = cardInfo.layout
        val actualSize = downloaded.length()
        // The checks run in order: identity, then size, then CRC, then layout, so a truncated file
        // reports SizeMismatch even if its CRC would also fail.
        val validationResult = if (cardInfo.sn > 0 && !cardInfo.fileKey.isBlank()) {
            if (expectedSize > 0 && actualSize != expectedSize.toLong()) {
                ValidationResult.SizeMismatch
            } else if (!crcValid) {
                ValidationResult.CrcMismatch
            } else {
                // When the card reports no layout a fixed default is assumed; any positive frame
                // duration other than 20 ms, or a layout OrdinalLimitResolver rejects, is
                // unsupported.
                val checkedLayout = reportedLayout ?: CardOpusLayout(16000, 2, 20, 80)
                val frameDurationMs = checkedLayout.frameDurationMs
                if ((frameDurationMs > 0 && frameDurationMs != 20) || !OrdinalLimitResolver.isSupported(checkedLayout)) {
                    ValidationResult.UnsupportedLayout
                } else {
                    ValidationResult.Ok
                }
            }
        } else {
            ValidationResult.InvalidIdentity
        }
        when (validationResult) {
            ValidationResult.Ok -> Unit
            ValidationResult.InvalidIdentity -> return ImportResult.Rejected(ImportFailureReason.InvalidFile)
            ValidationResult.SizeMismatch -> {
                Timber.tag("CardSync").b("size mismatch sn=${cardInfo.sn} expected=$expectedSize got=${downloaded.length()}")
                // A shorter file is kept so the transfer can resume later
                if (downloaded.length() > expectedSize) {
                    downloaded.delete()
                }
                return ImportResult.Rejected(ImportFailureReason.SizeMismatch)
            }
            ValidationResult.CrcMismatch -> {
                Timber.tag("CardSync").b("crc mismatch sn=${cardInfo.sn}")
                // A corrupt file cannot be resumed, so it is removed and the next attempt starts
                // over.
                downloaded.delete()
                return ImportResult.Rejected(ImportFailureReason.CrcMismatch)
            }
            // The downloaded file is kept here, since its content passed the size and CRC checks.
            ValidationResult.UnsupportedLayout -> {
                Timber.tag("CardSync").b("unsupported Opus layout sn=${cardInfo.sn}: $reportedLayout")
                return ImportResult.Rejected(ImportFailureReason.UnsupportedLayout)
            }
        }

        // Uses the same default as the validation step, so the converter decodes with the layout
        // that was accepted.
        val layout = cardInfo.layout ?: CardOpusLayout(16000, 2, 20, 80)
        val finalM4a = MediaFiles.createAudioFile(context, ownerUid, "m4a")
        // The intermediate PCM sits next to the final M4A with the same base name, for example
        // abc.m4a and abc.pcm in one folder.
        val encoderPcm = File(finalM4a.parentFile, finalM4a.nameWithoutExtension + ".pcm")
        var decodedPcm: File? = null
        var converter: CardAudioConverter? = null
        try {
            onPhase(DownloadPhase.Converting)
            withContext(Dispatchers.IO) {
                val audioConverter = CardAudioConverter(layout)
                // The converter is kept in the outer variable while it works, so the catch blocks
                // can release it if decode or encode throws.
                converter = audioConverter
                decodedPcm = audioConverter.decode(downloaded, encoderPcm)
                audioConverter.encode(encoderPcm, finalM4a)
                // Cleared before release so that a failure inside release is not followed by a
                // second release in the catch block.
                converter = null
                audioConverter.release()
            }
            // Cancellation during the blocking IO work is only noticed here, before any note is
            // written.
            currentCoroutineContext().ensureActive()
            val currentOwner = ConfigManager.getInstance(context).uid?.trim()
            // If the account changed during conversion, the import is treated as cancelled, so the
            // cleanup below runs and the error propagates.
            if (currentOwner != ownerUid) {
                throw CancellationException("Card import account changed")
            }
        } catch (error: CancellationException) {
            // Cleanup runs as NonCancellable because this coroutine is already cancelled, and
            // suspending calls would otherwise throw at once.
            withContext(NonCancellable + Dispatchers.IO) {
                converter?.release()
                deleteArtifacts(ArtifactFormats.Cancelled, downloaded, decodedPcm, encoderPcm, finalM4a)
            }
            throw error
        } catch (error: Exception) {
            Timber.tag("CardSync").b("encode failed sn=${cardInfo.sn} ${error.message}")
            withContext(NonCancellable + Dispatchers.IO) {
                converter?.release()
                deleteArtifacts(ArtifactFormats.Failed, downloaded, decodedPcm, encoderPcm, finalM4a)
            }
            return ImportResult.Rejected(ImportFailureReason.EncodeFailed)
        }

        onPhase(DownloadPhase.Saving)
        val saveFailure = withContext(Dispatchers.IO) {
            // An empty or missing M4A after a converter run without errors still counts as an
            // encode failure; no artifacts are deleted on this path.
            if (finalM4a.isFile && finalM4a.length() > 0L) {
                null
            } else {
                ImportResult.Rejected(ImportFailureReason.EncodeFailed)
            }
        }
        if (saveFailure != null) {
            return saveFailure
        }
        // Creating the note and cleaning up are not cancellable, so a note cannot be written
        // without its cleanup, or the reverse, if the caller cancels midway.
        return withContext(NonCancellable) {
            val note = prepareNote(noteUid, ownerUid, deviceId, cardInfo, finalM4a, RecordingMeta.of(cardInfo), null)
            if (note == null) {
                deleteArtifacts(ArtifactFormats.Failed, downloaded, decodedPcm, encoderPcm, finalM4a)
                ImportResult.Rejected(ImportFailureReason.NoteFailed)
            } else {
                deleteArtifacts(ArtifactFormats.Imported, downloaded, decodedPcm, encoderPcm, finalM4a)
                // The false flag records that the card has not been synced yet; importCardInternal
                // fills it in after syncToCard.
                ImportResult.Saved(note.id, false)
            }
        }
    }

    /**
     * Which files are removed depends on the kinds AudioUtils.getDecodeFormats returns for the
     * outcome; downloadFile passes the downloaded file, the decoded PCM, the encoder PCM and the
     * final M4A in that order.
     */
    private fun deleteArtifacts(
        formats: ArtifactFormats,
        txtFile: File,
        primaryArtifact: File?,
        decodedArtifact: File,
        finalArtifact: File,
    ) {
        val decodeFormats = AudioUtils.getDecodeFormats(formats)
        if (decodeFormats.contains(ArtifactKind.Opus)) {
            txtFile.delete()
        }
        if (decodeFormats.contains(ArtifactKind.DecodedPcm) && primaryArtifact != null) {
            primaryArtifact.delete()
        }
        if (decodeFormats.contains(ArtifactKind.EncoderPcm)) {
            decodedArtifact.delete()
        }
        // The encoder may leave its output next to the PCM input
        val encoderOutput = File(decodedArtifact.absolutePath.replace(".pcm", ".m4a", false))
        if (encoderOutput.absolutePath != finalArtifact.absolutePath) {
            encoderOutput.delete()
        }
        if (decodeFormats.contains(ArtifactKind.FinalM4a)) {
            finalArtifact.delete()
        }
    }

    suspend fun importCard(
        client: CardLinkClient,
        deviceId: String,
        cardInfo: CardFileInfo,
        channel: CardChannel,
        onPhase: (DownloadPhase) -> Unit,
        onProgress: (Long, Long) -> Unit,
        allowResume: Boolean,
    ): ImportResult {
        // The current Job serves as a token that marks which coroutine owns the channel.
        val leaseToken = currentCoroutineContext()[Job]
        channel.activeJob = leaseToken
        try {
            return importCardInternal(client, deviceId, cardInfo, channel, onPhase, onProgress, allowResume)
        } finally {
            // Cleared only if still ours, so a newer import that has already taken the channel
            // keeps its claim.
            if (channel.activeJob === leaseToken) channel.activeJob = null
        }
    }

    suspend fun importCardInternal(
        client: CardLinkClient,
        deviceId: String,
        cardInfo: CardFileInfo,
        channel: CardChannel,
        onPhase: (DownloadPhase) -> Unit,
        onProgress: (Long, Long) -> Unit,
        allowResume: Boolean,
    ): ImportResult {
        // Imports run only while the channel is in the Transferring state; in any other state the
        // request is reported as Busy.
        if (channel.state != CardChannelState.Transferring) return ImportResult.Rejected(ImportFailureReason.Busy)
        if (cardInfo.sn <= 0 || cardInfo.fileKey.isBlank()) {
            return ImportResult.Rejected(ImportFailureReason.InvalidFile)
        }

        // The ledger entry must match both serial and file key, so a reused serial with a new key
        // counts as a new file.
        val ledgerEntry = cardFileRepository.getLedger(deviceId).firstOrNull {
            it.sn == cardInfo.sn && it.fileKey == cardInfo.fileKey
        }
        val plan = AudioUtils.buildState(ledgerEntry, allowResume, false)
        if (plan.shouldDownload) {
            val ownerUid = ConfigManager.getInstance(context).uid?.trim() ?: ""
            // Without a signed-in account there is no owner for the note, so the import fails
            // before any transfer.
            if (ownerUid.isEmpty()) {
                return ImportResult.Rejected(ImportFailureReason.NoteFailed)
            }
            try {
                val result = downloadFile(
                    client, ownerUid, deviceId, cardInfo, plan.noteUid, allowResume, onPhase, onProgress
                )
                // Only a saved import goes on to sync with the card; any rejection is returned
                // unchanged.
                if (result !is ImportResult.Saved) {
                    return result
                }
                val synced = syncToCard(client, deviceId, cardInfo)
                return result.copy(cardSynced = synced)
            } catch (error: CancellationException) {
                throw error
            } catch (error: CardTimeoutException) {
                Timber.tag("CardSync")
                    .h("import timed out sn=${cardInfo.sn} command=${error.command} timeoutMs=${error.timeoutMs}")
                return ImportResult.Rejected(ImportFailureReason.DownloadFailed)
            } catch (error: Exception) {
                // Card link errors are logged at priority 5 and others at 6, the warning and error
                // levels of android.util.Log.
                val priority = if (error is CardLinkException) 5 else 6
                Timber.tag("CardSync").log(priority, error, "import failed sn=${cardInfo.sn}")
                return ImportResult.Rejected(ImportFailureReason.DownloadFailed)
            }
        }
        // When the card is not valid under CardRules the short-circuit reports it as synced
        // without calling syncToCard.
        val synced = !CardRules.isValidCard(cardInfo, ledgerEntry) || syncToCard(client, deviceId, cardInfo)
        return ImportResult.Imported(plan.noteUid ?: "", synced)
    }

    /**
     * Deletes the whole per-owner, per-device transfer folder; a folder that is absent counts as
     * success, while a partial deletion throws.
     */
    fun clearTransferCache(ownerUid: String, deviceId: String) {
        val dir = File(context.cacheDir, "card/" + CardTransferFiles.sha256Key(ownerUid, deviceId))
        if (dir.exists() && !dir.deleteRecursively()) {
            throw MessageException4("Could not clear card transfer cache", 0)
        }
    }

    private suspend fun prepareNote(
        noteUid: String?,
        ownerUid: String,
        deviceId: String,
        cardInfo: CardFileInfo,
        audioFile: File,
        meta: RecordingMeta,
        groupUid: String?,
    ): NoteRecord? {
        // Returns null if the account changed after the download started, so no note is created
        // for another user.
        val currentOwner = ConfigManager.getInstance(context).uid?.trim()
        if (currentOwner != ownerUid) {
            return null
        }
        val existingUid = noteUid?.takeIf { !it.isBlank() }
        val existingNote = existingUid?.let {
            noteRepository.loadNote(it, false)
        }
        // A ledger entry is built from the supplied uid, so buildState can choose between reusing
        // the loaded note and recreating it under the same uid.
        val plan = AudioUtils.buildState(
            existingUid?.let { CardLedgerEntry(deviceId, cardInfo.sn, cardInfo.fileKey, noteUid = it) },
            true,
            existingNote != null,
        )
        val targetUid = plan.noteUid
        // With no target uid a new note is created and the repository assigns its uid.
        if (targetUid == null || targetUid.isBlank()) {
            return noteRepository.createNote(
                name = "",
                type = "ideaCard",
                source = "ideacard",
                filePath = audioFile.absolutePath,
                group = groupUid,
                isCard = true,
                recordedAt = Date(meta.recordedAt),
                isFavorite = false,
                ownerUid = ownerUid,
            )
        }
        // A target uid without a reusable note creates a new note under that uid, so the uid the
        // ledger expects still resolves.
        if (!plan.reuseNote || existingNote == null) {
            return noteRepository.createNote(
                name = "",
                type = "ideaCard",
                uid = targetUid,
                source = "ideacard",
                filePath = audioFile.absolutePath,
                group = groupUid,
                isCard = true,
                recordedAt = Date(meta.recordedAt),
                isFavorite = false,
                ownerUid = ownerUid,
            )
        }
        val note = existingNote
        if (note.ownerUid != ownerUid) {
            return null
        }
        // The account is checked again right before the existing note is changed, because loading
        // the note is a suspending call.
        val liveOwner = ConfigManager.getInstance(context).uid?.trim()
        if (liveOwner != ownerUid) {
            return null
        }
        val noteOwner = note.ownerUid
        val existingFile = note.files.orEmpty().firstOrNull { !it.fileId.isNullOrBlank() }
        // A note without any file that has a file id gets the audio added as a new file instead of
        // an updated one.
        if (existingFile == null) {
            val added = noteRepository.addNoteFromFile(
                noteId = note.id,
                filePath = audioFile.absolutePath,
                source = groupUid,
                append = false,
            )
            return if (added == null) null else note
        }
        // The old local path is read before applyRecording changes the file entry, so the previous
        // copy can be removed afterwards.
        val stableFileId = existingFile.localPath(context)
        val duration = MediaUtils.readDurationSeconds(audioFile.path)
        val fileKey = audioFile.name
        val recordTxtName = "$noteOwner/${StorageFolder.DEFAULT.path}"
        val fileSize = audioFile.length()
        val hash = withContext(Dispatchers.IO) {
            FileHashCalculator(audioFile, 8192).calculateSHA256()
        }
        // The flag compares the duration in milliseconds with the minimum; for example, 2.5
        // seconds becomes 2500 ms.
        AudioUtils.applyRecording(
            existingFile,
            fileKey,
            recordTxtName,
            fileSize,
            hash,
            duration,
            (1000.0 * duration).toLong() >= MediaUtils.minDurationMs(context),
            groupUid,
        )
        noteRepository.updateNoteFields(note, existingFile)
        // Drop the previous local copy once the note points at the new audio
        if (stableFileId != null && !stableFileId.isBlank() &&
            File(stableFileId).absolutePath != audioFile.absolutePath
        ) {
            File(stableFileId).delete()
        }
        return note
    }

    /**
     * Returns whether the card holds the note's audio after the call; a ledger entry already
     * marked uploaded is trusted only when the card fails CardRules.isValidCard.
     */
    suspend fun syncToCard(client: CardLinkClient, deviceId: String, cardInfo: CardFileInfo): Boolean {
        val ledgerEntry = cardFileRepository.getLedger(deviceId).firstOrNull {
            it.sn == cardInfo.sn && it.fileKey == cardInfo.fileKey
        }
        if (!CardRules.isValidCard(cardInfo, ledgerEntry)) {
            return ledgerEntry != null && ledgerEntry.isUploaded
        }
        // Each missing piece, whether the account, the note uid or the note, ends the sync with
        // false and no upload.
        val ownerUid = ConfigManager.getInstance(context).uid?.trim()?.takeIf { it.isNotEmpty() } ?: return false
        val noteUid = ledgerEntry?.noteUid ?: return false
        val note = noteRepository.loadNote(noteUid, false) ?: return false
        if (note.ownerUid == ownerUid) {
            for (noteFile in note.files.orEmpty()) {
                val path = noteFile.localPath(context) ?: continue
                val localFile = File(path)
                // Only the first file that exists with content on disk is tried, and its upload
                // result is returned at once without trying later files.
                if (localFile.isFile && localFile.length() > 0L) {
                    val transferDir = File(context.cacheDir, "card/" + CardTransferFiles.sha256Key(ownerUid, deviceId))
                    transferDir.mkdirs()
                    val uploaded = CardTransferFiles.upload(
                        cardInfo,
                        transferDir,
                        { clearTransferCache(ownerUid, deviceId) },
                        { chunk -> client.writeChunk(cardInfo.sn, chunk) },
                    )
                    // The ledger records the upload only on success, so a failed upload is
                    // attempted again on the next sync.
                    if (uploaded) {
                        cardFileRepository.updateEntry(deviceId, cardInfo.sn, cardInfo.fileKey) { entry ->
                            entry.markUploaded(cardInfo)
                        }
                    }
                    return uploaded
                }
            }
        }
        // Reached when the note belongs to another account or none of its files exists locally
        // with content.
        return false
    }
}
