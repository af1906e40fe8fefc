/*
 * Watches the note, audio, memo, link and transcription tables on the repository dispatcher. It
 * then hands that stream to a polling coroutine that fetches the status, waits, and updates the
 * note.
 */
package unnamed

/**
 * Checks the transcription processing state of [noteId] while the note tables are observed.
 */
internal suspend fun transcriptionCheckCoroutine(
    noteSide: NoteRepository,
    noteId: String,
    maxPolls: Int
) {
    val events = noteSide.database.changeTracker()
        .observe(*arrayOf("note", "audio", "memo", "link", "transcription"))
    val context = noteSide.dispatcher
    val flow = events.runOn(context)

    // The wait is maxPolls times 1000 milliseconds; for example, 3 gives delayFor(3000).
    Dispatchers2.withScope(
        TranscriptionPollingCoroutine(
            checkNoteStatus = { NoteRepository.fetchTranscriptionStatus(noteSide, noteId) },
            delayAction = { delayFor(maxPolls * 1000.toLong()) },
            updateNote = { NoteRepository.updateTranscription(noteSide, noteId) },
            flow = flow
        )
    )
}
