/*
 * Mutable note id, version and deletion flag, convertible to a NoteRef that drops the flag.
 */
package unnamed

data class NoteVersion(
    var noteId: String = "",
    var version: Int = 0,
    var isDeleted: Boolean? = null
) {
    fun toNoteInfo(): NoteRef {
        return NoteRef(noteId = noteId, version = version)
    }
}
