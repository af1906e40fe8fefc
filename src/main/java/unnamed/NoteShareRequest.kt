/*
 * Inputs for sharing a note, every field optional and null by default.
 */
package unnamed

data class NoteShareRequest(
    val noteId: String? = null,
    val noteContext: String? = null,
    val sourceType: String? = null,
    val sourceId: String? = null,
    val payload: NoteSharePayload? = null,
)
