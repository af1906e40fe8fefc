package unnamed

/** The user's prompts to update or delete. */
class PromptsRequest(
    clientInfo: ClientInfo,
    val prompts: List<UserPrompt>,
) : ApiClientHolder(clientInfo)
