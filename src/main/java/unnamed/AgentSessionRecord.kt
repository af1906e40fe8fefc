/*
 * Holds one agent chat session as an immutable value: its ids, display text, model and channel,
 * counters, pin/delete/sync/unread flags and nullable timestamps, with the defaults shown for
 * unset fields.
 */
package unnamed

/**
 * As a data class, changes go through copy(), and equality compares all twenty fields.
 */
data class AgentSessionRecord(
    val id: String,
    val uid: String,
    val title: String? = null,
    val summary: String? = null,
    val lastAssistantReply: String? = null,
    val modelName: String? = null,
    val channel: String = "app",
    val noteId: String? = null,
    val chatCount: Int = 0,
    val version: Int = 0,
    val lastActiveTime: Long? = null,
    val isPinned: Boolean = false,
    val state: Int = 0,
    val isDeleted: Boolean = false,
    val deleteTime: Long? = null,
    val localMessagesSynced: Boolean = false,
    val localSyncTime: Long? = null,
    val hasUnreadDone: Boolean = false,
    val createTime: Long? = null,
    val updateTime: Long? = null,
)
