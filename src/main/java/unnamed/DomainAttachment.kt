package unnamed

/** An attachment of a message of a session's history: a file, an image or a link, with its data when inline. */
data class DomainAttachment(
    val dataBase64: String? = null,
    val filename: String? = null,
    val id: String? = null,
    val mimeType: String? = null,
    val name: String? = null,
    val size: Long? = null,
    val title: String? = null,
    val type: String? = null,
    val url: String? = null,
)
