package unnamed

import java.util.Date

data class AgentSessionItemResponse(
    var id: String = "",
    var title: String? = null,
    var summary: String? = null,
    @JsonName("last_active_time")
    var lastActiveTime: Date? = null,
    @JsonName("create_time")
    var createTime: Date? = null,
    @JsonName("message_count")
    var messageCount: Int = 0,
    @JsonName("chat_count")
    var chatCount: Int = 0,
    var version: Int = 0,
    @JsonName("is_pinned")
    var isPinned: Boolean = false,
    var state: Int = 3,
    @JsonName("session_state")
    var sessionState: Int? = null,
    var channel: String = "app",
    @JsonName("note_id")
    var noteId: String? = null,
    @JsonName("last_assistant_reply")
    var lastAssistantReply: String? = null,
    @JsonName("prompt_id")
    var promptId: String? = null,
)
