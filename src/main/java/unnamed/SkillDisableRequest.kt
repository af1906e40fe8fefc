package unnamed

/** Turns off one of the assistant's skills. */
class SkillDisableRequest(
    clientInfo: ClientInfo,
    val dataId: String,
) : ApiClientHolder(clientInfo)
