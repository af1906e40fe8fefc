/*
 * Mutable delete result pairing an id with a deleted flag, both defaulted.
 */
package unnamed

data class AgentMemoryDeleteResponse(
    var id: String = "",
    var deleted: Boolean = false,
)
