package unnamed

/** Copies a shared note, by its web token, into a folder with tags. */
class NoteRequest(
    val webToken: String,
    val folderId: String? = null,
    val tags: List<String>? = null,
)
