package unnamed

/** One skill of the assistant, by id. */
class SkillRequest(
    clientInfo: ClientInfo,
    val dataId: String,
) : ApiClientHolder(clientInfo)
