/*
 * Holds one server-sent event: an optional id and type, plus its required data text.
 */
package unnamed

data class AgentSseEnvelope(
    val id: String?,
    val type: String?,
    val data: String,
)
