package unnamed

/** Marks one of the assistant's sessions read. */
class SessionReadRequest(
    clientInfo: ClientInfo,
    @com.google.gson.annotations.SerializedName("session_id")
    val sessionId: String,
) : ApiClientHolder(clientInfo)
