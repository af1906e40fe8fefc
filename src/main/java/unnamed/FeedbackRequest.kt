package unnamed

/** Renames one of the assistant's sessions. */
class FeedbackRequest(
    clientInfo: ClientInfo,
    val session: String,
    val name: String,
) : ApiClientHolder(clientInfo)
