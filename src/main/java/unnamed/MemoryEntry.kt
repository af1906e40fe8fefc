package unnamed

/**
 * Only memoryId is required. The content, kind and time fields default to null.
 */
class MemoryEntry(
    clientInfo: ClientInfo,
    @field:JsonFieldName("memory_id") var memoryId: String,
    var content: String? = null,
    var kind: String? = null,
    @field:JsonFieldName("source_time")
    var sourceTime: String? = null
) : ApiClientHolder(clientInfo)
