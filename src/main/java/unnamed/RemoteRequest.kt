package unnamed

/** One of the assistant's scheduled tasks, by id. */
class RemoteRequest(
    clientInfo: ClientInfo,
    val taskId: String,
) : ApiClientHolder(clientInfo)
