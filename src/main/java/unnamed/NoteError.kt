package unnamed

/** An error the server answers for a note's push (NoteItemResponse.errors; "version_conflict": the note changed there). */
data class NoteError(
    var code: String? = null,
)
