/*
 * Pairs an optional note id with an optional speakers string.
 */
package unnamed

data class SpeakerNoteReference(
    val noteId: String?,
    val speakers: String?
)
