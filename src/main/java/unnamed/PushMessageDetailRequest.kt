package unnamed

/** One push message, by id. */
class PushMessageDetailRequest(
    clientInfo: ClientInfo,
    val messageId: String,
) : ApiClientHolder(clientInfo)
