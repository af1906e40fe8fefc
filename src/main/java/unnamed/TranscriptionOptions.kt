/*
 * Transcription request options: hot words default on, forced retranscription off, all other
 * fields unset; client info goes to the parent holder.
 */
package unnamed

class TranscriptionOptions(
    clientInfo: ClientInfo,
    var language: String? = null,
    var sessionId: String? = null,
    var noteId: String? = null,
    var sourceType: String? = null,
    var sourceId: String? = null,
    var createTime: Long? = null,
    var hotwords: Boolean = true,
    var forceRetranscribe: Boolean = false,
    var lexicons: List<String>? = null,
    var priorityTags: List<String>? = null
) : ApiClientHolder(clientInfo)
