/*
 * Pairs a request path string with an ApiClientHolder in one immutable value.
 */
package unnamed

internal data class AgentTextSubmission(
    val path: String,
    val request: ApiClientHolder,
)
