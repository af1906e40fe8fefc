package unnamed

/** Stops sharing a note (or another item of a category), by its id. */
class NoteStopShareRequest(
    val noteId: String,
    val noteName: String? = null,
    val category: String? = null,
    val sourceId: String? = null,
)
