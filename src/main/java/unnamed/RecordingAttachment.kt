/*
 * Describes one recording attachment: id, kind, local file path, optional metadata.
 */
package unnamed

data class RecordingAttachment(
    val id: String,
    val type: AttachmentKind,
    val localPath: String,
    val displayName: String? = null,
    val mimeType: String? = null,
    val source: String? = null,
)
