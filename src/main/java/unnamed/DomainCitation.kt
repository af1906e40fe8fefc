package unnamed

/** A source that an answer of the assistant cites (a note, a web page, a tool's result), as the app keeps it. */
data class DomainCitation(
    val index: Int? = null,
    val uuid: String = "",
    val title: String? = null,
    val url: String? = null,
    val noteId: String? = null,
    val sourceType: String? = null,
    val content: String? = null,
    val tool: String? = null,
    val score: Double? = null,
    val contentId: String? = null,
    val fieldType: String? = null,
    val fieldName: String? = null,
    val sessionId: String? = null,
    val favicon: String? = null,
    val createTime: String? = null,
    val editTime: String? = null,
    val updateTime: String? = null,
)
