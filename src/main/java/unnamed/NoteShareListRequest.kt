package unnamed

/** Lists the user's shared notes. */
class NoteShareListRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
