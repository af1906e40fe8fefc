/*
 * Bundles a session with its messages, message count, files and active-run flag.
 */
package unnamed

data class AgentSessionDetail(
    val session: AgentSessionInfo,
    val messages: List<AgentSessionMessage>,
    val messageCount: Int,
    val files: List<AgentSessionFile>,
    val activeRun: Boolean
)
