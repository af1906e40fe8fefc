/*
 * Immutable value holding a topic id with optional name and url.
 */
package unnamed

data class AgentSessionTopicRef(
    val id: String,
    val name: String?,
    val url: String?,
)
