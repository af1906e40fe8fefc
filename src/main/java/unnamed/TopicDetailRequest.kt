package unnamed

/** Topics by id. */
class TopicDetailRequest(
    clientInfo: ClientInfo,
    val topicIds: List<String>,
) : ApiClientHolder(clientInfo)
