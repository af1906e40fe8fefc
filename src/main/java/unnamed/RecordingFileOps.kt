/*
 * Matches recorded segments against card events and deletes a recording's file from a card. The
 * delete runs in a fixed order: stop and confirm, wait, lease a card session, find exactly one
 * catalog entry, delete it, then call deleteRegister. ensureTargetLinked runs between the steps,
 * and the lease is released at the end.
 */
@file:JvmName("RecordingFileOps")

package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

fun matchesRecording(
    segment: RecordingSegment,
    fileSn: Long?,
    fileName: String,
    expectedLinkGen: Long,
    event: CardRecordEvent,
    requireFinalName: Boolean,
): Boolean {
    if (!segment.identity.name.startsWith(fileName, ignoreCase = true)) return false
    if (segment.linkGen != expectedLinkGen) return false
    if (fileSn == null || fileSn != segment.fileSN) return false
    // Start events never match, and without requireFinalName any other action passes once the name
    // prefix, link generation and serial agree.
    if (event.action == CardAction.Start) return false
    return if (requireFinalName) {
        event.action == CardAction.Stop &&
            event.fileSn == segment.finalFileSn &&
            event.fileName == segment.fileName
    } else {
        true
    }
}

suspend fun deleteRecordingFile(
    recording: CardRecording,
    fileCatalog: CardDeviceManager,
    cardSessions: CardChannel,
    ensureTargetLinked: () -> Unit,
    stopAndVerifyRecording: suspend () -> Boolean,
    deleteRegister: suspend () -> Unit,
): CardRecordingDeleteResult {
    val unavailableMsg = "Recording file identity unavailable. Reconnect and delete it from card files."
    // The serial and a non-blank name are both needed for the exact catalog match, so if either is
    // missing the call fails before touching the card.
    val canonicalSn = recording.file.fileSn
        ?: return CardRecordingDeleteResult(success = false, error = unavailableMsg)
    val canonicalName = recording.file.fileName?.takeIf { it.isNotBlank() }
        ?: return CardRecordingDeleteResult(success = false, error = unavailableMsg)
    var leased: CardSession? = null
    return try {
        ensureTargetLinked()
        if (!stopAndVerifyRecording()) {
            throw MessageException("Card stop was not confirmed. Reconnect and retry from card files.", 0)
        }
        ensureTargetLinked()
        delay(1_000)
        ensureTargetLinked()
        leased = cardSessions.tryAcquire(TransferState.Transferring)
            ?: throw MessageException("Card is busy. Retry from card files.", 0)
        ensureTargetLinked()
        // Require exactly one catalog entry matching the recording before deleting it.
        val directory = fileCatalog.connect()
        val exactMatches = directory.filter { it.sn == canonicalSn && it.name == canonicalName }
        ensureTargetLinked()
        // Zero matches and several matches both abort, so an ambiguous entry is never deleted.
        if (exactMatches.size != 1) {
            throw MessageException("Recording file could not be identified. Retry from card files.", 0)
        }
        fileCatalog.deleteFile(canonicalSn, canonicalName)
        ensureTargetLinked()
        deleteRegister()
        CardRecordingDeleteResult(success = true, error = null)
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Exception) {
        val message = cause.message
            ?: "Card file deletion failed. Reconnect and retry from card files."
        CardRecordingDeleteResult(success = false, error = message)
    } finally {
        // Runs under NonCancellable so a leased session is released even after cancellation;
        // leased stays null if acquisition never succeeded.
        leased?.let { withContext(NonCancellable + AppDispatchers.IO) { cardSessions.release(it) } }
    }
}
