/*
 * Mutable content item whose client info goes to ApiClientHolder; tags default to empty and
 * timestamps may be null.
 */
package unnamed

class ContentRecord (
    clientInfo: ClientInfo,
    var type: String,
    var sourceId: String,
    var format: String,
    var title: String,
    var content: String,
    var tags: List<String> = emptyList(),
    var createTime: String?,
    var updateTime: String?
) : ApiClientHolder(clientInfo)
