/*
 * Moves a finished card recording segment's audio into the draft's audio directory under a "live-"
 * name and updates the draft with the segment's details. It then saves the draft as an audio note
 * and attaches that note to the card session. Failures are logged, and a toast is shown only if
 * the session is still active.
 */
package unnamed

import com.lorleto.prirelia.common.service.RecordingService
import java.io.File
import java.util.concurrent.CancellationException
import com.lorleto.prirelia.R

internal suspend fun RecordingService.saveCardSegment(
    segment: CardRecordingSegment,
    identity: CardRecordingIdentity,
    audioPath: String,
    singleSegment: Boolean,
    options: RecordingOptions
) {
    try {
        // A segment missing linkGen or fileName returns quietly, before any file is moved.
        val segmentIndex = segment.linkGen ?: return
        val fileName = segment.fileName ?: return
        val liveFile = File(noteRepository().drafts.audioDirectory(identity), "live-${File(audioPath).name}")
        // The file is moved before the draft update so that the draft records the moved "live-"
        // file.
        FileMover.move(File(audioPath), liveFile)
        noteRepository().drafts.update(identity) { draft ->
            draft.copy(segmentIndex = segmentIndex, fileName = fileName, file = liveFile, layout = options, liveContinuation = singleSegment)
        }
        // The save can check the session through this lambda. A null result raises an error, which
        // the catch below logs.
        val note = noteRepository().saveAudioNote(identity, { cardSession().isActive(identity) }) ?: error("Card audio note was not saved")
        // If the session ended during the save, the note exists but is neither attached nor
        // recorded as lastSavedNoteId.
        if (!cardSession().isActive(identity)) return
        lastSavedNoteId = note.id()
        // Only a draft that holds exactly one segment counts as a single live segment
        val suppress = singleSegment && noteRepository().drafts.find(identity)?.segments()?.size == 1
        cardSession().attachNote(segment, note.id(), suppress)
    } catch (exception: CancellationException) { throw exception } catch (exception: Exception) {
        DebugLog.logMessage("Card segment save failed: ${exception.message}", "OnPrireLia")
        if (cardSession().isActive(identity)) ToastUtils.show(this, getString(R.string.audio_attachment_failed))
    }
}
