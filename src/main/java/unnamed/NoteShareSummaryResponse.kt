/*
 * Holds a shared note's title, summary, creation time and file URLs.
 */
package unnamed

data class NoteShareSummaryResponse(
    var title: String? = null,
    var summary: String? = null,
    var createTime: String? = null,
    var fileUrls: List<String>? = null,
)
