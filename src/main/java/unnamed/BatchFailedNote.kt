/*
 * Mutable record of a note id, error code and optional message, all defaulted.
 */
package unnamed

data class BatchFailedNote(
    var noteId: String = "",
    var code: String = "",
    var message: String? = null
)
