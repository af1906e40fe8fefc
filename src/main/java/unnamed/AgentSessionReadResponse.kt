/*
 * Holds one integer state, which stays null until something sets it.
 */
package unnamed

data class AgentSessionReadResponse(
    var state: Int? = null
)
