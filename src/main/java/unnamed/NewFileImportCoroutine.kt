/*
 * Imports one converted recording from a card into a matching note draft. It copies the converted
 * audio into the draft directory and shifts mark timestamps by the file's offset in the draft. It
 * then updates the draft and writes the note. Only after the draft lists the file with a PCM path
 * are the remote file's upload and transcript edits applied, the import finished, and the temp
 * file deleted. It returns null when no draft matches and Rejected(NoteFailed) when writing or
 * verification fails.
 */
package unnamed

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

private suspend fun CardFileSyncService.upsertImportedNote(
    cardId: String,
    noteId: String,
    client: CardLinkClient,
    remoteFile: CardFileInfo,
    convertedFile: Ref.ObjectRef<File?>,
    opusLayout: CardOpusLayout,
    opusFile: File,
    pcmFile: File,
    tmpFile: File,
): ImportResult? {
    // With no matching draft, the function returns null before anything is copied.
    val identity = draftStore.findDraft(
        intf = remoteFile.sn,
        cardId = cardId,
        noteId = noteId,
        connectedDeviceId = client.deviceId(),
        filename = remoteFile.name,
    ) ?: return null
    val draftKey = DraftKey(0, identity.ownerId, identity.cardId, identity.noteId, identity.draftId)
    val localDraftDir = File(draftKey.let(draftStore::draftDirectory), "import-${remoteFile.sn}-${remoteFile.cardFileName()}.pcm")
    // convertedFile.element must be set, or requireNotNull throws.
    FileMover.copy(requireNotNull(convertedFile.element), localDraftDir)
    val transcript =
        opusLayout.toRecordingConfig().let { recordingConfig ->
            val textItems = (remoteFile.endTs - remoteFile.startTs)
                .takeIf { it > 0 }
                .let { remoteFile.marks.toTextItems(it) }
                .map {
                    // Timestamps move by the file's draft offset; for example, offsetMs 1500 turns
                    // 2.0 into 3.5 seconds. The first call throws if the draft has no file with
                    // this sn and name.
                    it.copy(
                        timestamp = requireNotNull(it.timestamp) + identity.files.first {
                            (it.sequenceNumber == remoteFile.sn) && (it.fileName == remoteFile.name)
                        }.offsetMs / 1000.0,
                    )
                }
            draftStore.updateDraft(
                draftKey,
                AttachmentPathUpdater(remoteFile, localDraftDir, recordingConfig, textItems),
            )
            writeNote(draftKey, CurrentRingMatchCheck(this, cardId, client, noteId))
                ?: return ImportResult.Rejected(ImportReason.NoteFailed)
        }
    // Only files before the first one without a pcmPath are checked, so a missing path on an
    // earlier file also rejects the import.
    if (draftStore.loadDraft(draftKey)?.files?.takeWhile { it.pcmPath != null }?.any { (it.sequenceNumber == remoteFile.sn) && (it.fileName == remoteFile.name) } != true) {
        return ImportResult.Rejected(ImportReason.NoteFailed)
    }
    return withContext(AppDispatchers.IO) {
        cardFileRepository.applyEdit(noteId, remoteFile.sn, remoteFile.name, UploadRequest())
        cardFileRepository.applyEdit(noteId, remoteFile.sn, remoteFile.name, TextRequest(transcript.id))
        finishImport(TransferStatus.Imported, opusFile, convertedFile.element, pcmFile, tmpFile)
        tmpFile.delete()
        ImportResult.Imported(transcript.id, true)
    }
}
