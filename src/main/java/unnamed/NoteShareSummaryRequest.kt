/*
 * Wraps the single web token carried by a share summary request.
 */
package unnamed

data class NoteShareSummaryRequest(
    val webToken: String
)
