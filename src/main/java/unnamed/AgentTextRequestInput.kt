/*
 * Immutable value bundle for one text request: a type and memory flag, nullable ids and tier, and
 * attachment, note, topic and skill lists.
 */
package unnamed

data class AgentTextRequestInput(
	val type: String,
	val sessionId: String?,
	val noteId: String?,
	val attachments: List<AskAttachmentItem>,
	val noteIds: List<String>,
	val topicIds: List<String>,
	val promptId: String?,
	val skills: List<String>,
	val queryId: String?,
	val messageId: String?,
	val editMessageId: String?,
	val tier: String?,
	val memory: Boolean
)
