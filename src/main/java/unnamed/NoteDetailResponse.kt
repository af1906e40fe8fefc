/*
 * A mutable holder for a nullable list of NoteRef entries, null by default.
 */
package unnamed

data class NoteDetailResponse(
    var list: List<NoteRef>? = null
)
