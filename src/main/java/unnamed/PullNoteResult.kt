/*
 * Result of pulling one note: its ID, an optional record and the file entries still missing.
 */
package unnamed

data class PullNoteResult(
    val noteId: String,
    val record: NoteRecord?,
    val missingFiles: List<NoteFiles.Entry>
)
