package unnamed

/**
 * Request body naming notes, optionally with their items.
 */
class NoteIdsRequest(
    client: ClientInfo,
    var noteIds: List<String>,
    var withItems: Boolean = true
) : ApiClientHolder(client)
