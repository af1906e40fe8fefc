/*
 * Looks up a note by query and returns it only when its uid equals the expected id; a missing or
 * mismatched note yields null.
 */
package unnamed

internal class TranscriptionLookupSuspend(private val repository: NoteRepository2, private val expectedId: String) {
    suspend operator fun invoke(query: String): NoteRecord? {
        val note = repository.findNote(query, false)
        if (note != null) {
            if (note.uid == expectedId) {
                return note
            }
        }
        return null
    }
}
