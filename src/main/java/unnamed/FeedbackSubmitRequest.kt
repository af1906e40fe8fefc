package unnamed

/** Feedback from the user. */
class FeedbackSubmitRequest(
    clientInfo: ClientInfo,
    val content: String,
) : ApiClientHolder(clientInfo)
