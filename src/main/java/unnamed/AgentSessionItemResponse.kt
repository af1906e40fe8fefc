/*
 * Models one agent session entry for Gson, whose @SerializedName annotations map snake_case JSON
 * keys onto these camelCase properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; keys
 * missing from the JSON keep defaults such as state 3 and channel "app".
 */
data class AgentSessionItemResponse(
    var id: String = "",
    var title: String? = null,
    var summary: String? = null,
    @SerializedName("last_active_time")
    var lastActiveTime: Date? = null,
    @SerializedName("create_time")
    var createTime: Date? = null,
    @SerializedName("message_count")
    var messageCount: Int = 0,
    @SerializedName("chat_count")
    var chatCount: Int = 0,
    var version: Int = 0,
    @SerializedName("is_pinned")
    var isPinned: Boolean = false,
    var state: Int = 3,
    @SerializedName("session_state")
    var sessionState: Int? = null,
    var channel: String = "app",
    @SerializedName("note_id")
    var noteId: String? = null,
    @SerializedName("last_assistant_reply")
    var lastAssistantReply: String? = null,
    @SerializedName("prompt_id")
    var promptId: String? = null,
)
