/*
 * Immutable record of one agent session: id, optional title, model, creation time and state.
 */
package unnamed

import java.util.Date

data class AgentSessionInfo(
    val id: String,
    val title: String?,
    val modelName: String,
    val createTime: Date?,
    val state: Int
)
