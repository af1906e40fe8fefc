/*
 * Resets the transcription via the repository, advances a note still in state 1 to the given
 * state, optionally copies the publish URL onto the matching audio record, then rewrites the
 * stored transcription and returns the note, possibly null.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun resetNoteStateLatest(
    noteRepository: NoteRepository2,
    transcription: TranscriptionRecord,
    noteId: String,
    state: Int,
    syncAudio: Boolean,
    audioId: String,
    summaryPromptId: String,
    publishUrl: Ref.ObjectRef<String>,
): NoteRecord? {
    val noteDao = noteRepository.noteDao
    val audioDao = noteRepository.audioDao
    val transcriptionDao = noteRepository.transcriptionDao
    // A false reset leaves the note and audio record untouched.
    val reset = noteRepository.resetNoteState(transcription)
    val note = noteDao.findNote(noteId)
    // Only a note still in state 1 takes the new state
    if (reset && note != null && note.state == 1) {
        note.state = state
        AiRepository.markSelectedAndRun(noteDao, note)
        if (syncAudio) {
            val audioNote = audioDao.findById(audioId)
            if (audioNote != null) {
                // The audio record is only touched while it still refers to the same prompt
                if (summaryPromptId == audioNote.summaryPromptId) {
                    // Takes whatever the shared reference holds at this moment.
                    audioNote.publishUrl = publishUrl.element
                    AiRepository.markSelectedAndRun(audioDao, audioNote)
                }
            }
        }
    }
    // Runs even when the note did not change; a missing record just skips the rewrite.
    val transcriptionFromDb = transcriptionDao.findById(transcription.id)
    if (transcriptionFromDb == null) {
        return note
    }
    (transcriptionDao as TranscriptionDao_Impl).updateRecord(transcriptionFromDb)
    return note
}
