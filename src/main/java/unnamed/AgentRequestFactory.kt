package unnamed

/** Builds the agent chat request for a message sent outside the ask page (a voice message). */
object AgentRequestFactory {
    /** The path on the server and the body to post there. */
    class AgentRequest(val url: String, val body: ApiClientHolder)

    fun createAgentRequest(clientInfo: ClientInfo, input: AgentTextRequestInput, message: String, timestamp: String): AgentRequest =
        AgentRequest(
            "prirelia/agent/chat/stream",
            ChatQueryRequest(
                clientInfo,
                type = input.type,
                query = message,
                queryId = input.queryId,
                sessionId = input.sessionId,
                noteId = input.noteId,
                promptId = input.promptId,
                messageId = input.messageId,
                time = timestamp,
                tier = input.tier,
                memory = input.memory,
                noteIds = input.noteIds,
                topicIds = input.topicIds,
                attachments = input.attachments,
                skills = input.skills,
            ),
        )
}
