/*
 * Request value with a required sourceId and an optional sourceType that defaults to null.
 */
package unnamed

data class NoteShareExistsRequest(
    val sourceType: String? = null,
    val sourceId: String
)
