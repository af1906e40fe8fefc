/*
 * Keeps the repository's transcription timestamp entries that match the note, maps each with the
 * current time, and returns the smallest result, or null when none match.
 */
package unnamed

internal class OldestTimestampFinder(
    private val repository: NoteRepository,
    private val noteId: String,
) {
    fun run(): Long? {
        val now = System.currentTimeMillis()
        val timestamps = repository.transcriptionTimestamps

        return timestamps.entries.asSequence()
            .filter(NoteIdFilter(noteId))
            .map(
                CurrentTimeMapper(now),
            ).minOrNull()
    }
}
