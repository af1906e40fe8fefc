/*
 * Holds a note's share URL and access token, both nullable.
 */
package unnamed

data class NoteShareResponse(
    var accessToken: String? = null,
    var shareUrl: String? = null
)
