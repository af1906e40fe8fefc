package unnamed

/** A note that a message of a session's history refers to. */
data class DomainNoteRef(
    val id: String,
    val title: String?,
    val url: String?,
)
