/*
 * Holds one agent-session message as an immutable value, with its role, stream event type, text,
 * attachments, tool displays, citations and optional file, reasoning and scheduling data. The
 * single computed property merges the message's own schedule-followup flag with the one carried by
 * its parts.
 */
package unnamed

import java.util.Date

/**
 * Equality and copy come from the data class over every constructor field, so two messages with
 * the same id but different content are unequal.
 */
data class AgentSessionMessage(
    val id: String,
    val role: MessageRole,
    val type: StreamEventType,
    val isScheduleFollowup: Boolean? = null,
    val content: String,
    val state: Int,
    val createTime: Date?,
    val branchMeta: MessageSiblingInfo?,
    val attachments: List<DomainAttachment>,
    val noteIds: List<DomainNoteRef> = emptyList(),
    val topicIds: List<AgentSessionTopicRef> = emptyList(),
    val parts: AgentSessionMessageParts? = null,
    val skills: List<AgentSessionSkill> = emptyList(),
    val toolDisplays: List<AgentSessionToolDisplay>,
    val citations: List<AgentSessionCitation>,
    val runId: String?,
    val feedback: String?,
    val promptId: String?,
    val card: String?,
    val cardType: String?,
    val reasoning: String? = null,
    val reasoningContent: String? = null,
    val metadata: String? = null,
    val prompt: String? = null,
    val tokens: Int? = null,
    val fileName: String? = null,
    val filePath: String? = null,
    val fileSize: Long? = null,
    val fileHash: String? = null,
    val duration: Double? = null,
    val preSessionId: String? = null,
    val preState: Int? = null,
    val todoNotification: Boolean? = null,
    val source: String? = null,
    val attachment: String? = null,
    val publishUrl: String? = null,
    val todos: List<String>? = null
) {
    /**
     * Both flags are nullable and only an explicit true counts, and only for USER messages. For
     * example, a USER message with a null own flag and parts flag true gives true, while any other
     * role gives false even when both flags are true.
     */
    val isScheduleFollowupMessage: Boolean
        get() = role == MessageRole.USER && (isScheduleFollowup == true || parts?.isScheduleFollowup == true)
}
