/*
 * Data pair of a name and an optional note id, compared by value.
 */
package unnamed

data class RingDownloadedNote(val name: String, val noteId: String?)
