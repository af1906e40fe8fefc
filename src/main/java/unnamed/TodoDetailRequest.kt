package unnamed

/** Todos by id. */
class TodoDetailRequest(
    clientInfo: ClientInfo,
) : ApiClientHolder(clientInfo)
