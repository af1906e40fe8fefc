/*
 * Groups a note's record, image index, file version maps and chat snapshot completeness.
 */
package unnamed

data class PreparedNote(
    val noteId: String,
    val record: NoteRecord,
    val nestedImageIndex: List<ImageItem>,
    val localFileVersions: Map<String, Int>,
    val remoteFileVersions: Map<String, Int>,
    val chatSnapshotComplete: Boolean
)
