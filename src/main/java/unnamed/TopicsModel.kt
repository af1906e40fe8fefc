/*
 * Client-info holder that also carries a nullable list of user topics.
 */
package unnamed

class TopicsModel(
    clientInfo: ClientInfo,
    var topics: List<UserTopicInfo>? = null
) : ApiClientHolder(clientInfo)
