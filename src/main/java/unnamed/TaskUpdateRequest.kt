package unnamed

/**
 * Update payload for a task: besides clientInfo only taskId is required, and the other fields
 * default to null.
 */
class TaskUpdateRequest(
    clientInfo: ClientInfo,
    var taskId: String,
    var title: String? = null,
    var prompt: String? = null,
    var rule: String? = null,
    var status: Int? = null,

    var channel: String? = null,
    var externalChatId: String? = null,
) : ApiClientHolder(clientInfo)
