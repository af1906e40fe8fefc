package unnamed

/** Pins or unpins one of the assistant's sessions. */
class PinRequest(
    clientInfo: ClientInfo,
    val session: String,
    val pin: Boolean,
) : ApiClientHolder(clientInfo)
