/*
 * Pairs an integer error code, defaulting to 0, with an optional page id.
 */
package unnamed

data class NotionPageResponse(
    var error: Int = 0,
    var pageId: String?
)
