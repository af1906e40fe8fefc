/*
 * Mutable note reference whose id defaults to empty and whose title and url default to null.
 */
package unnamed

data class AgentSessionNoteRefResponse(
    var id: String = "",
    var title: String? = null,
    var url: String? = null,
)
