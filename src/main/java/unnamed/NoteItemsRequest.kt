package unnamed

/**
 * Request body naming items of a note.
 */
class NoteItemsRequest(
    client: ClientInfo,
    var noteId: String,
    var itemIds: List<String>,
    var itemTypes: Map<String, String>? = null,
    var noteVersion: Int? = null,
) : ApiClientHolder(client)
