/*
 * Response holder with a nullable list of note versions, null by default.
 */
package unnamed

data class NoteVersionResponse(
    var list: List<NoteVersion>? = null
)
