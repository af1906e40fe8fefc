package unnamed

/** Asks for questions to put to the assistant about a note. */
class NoteSuggestedQueriesRequest(
    clientInfo: ClientInfo,
    val noteId: String,
) : ApiClientHolder(clientInfo)
