/*
 * Holds the display data for one assistant tool item. Only kind and content have no default.
 */
package unnamed

data class AssistantToolDisplay(
    val kind: ChatItemKind,
    val name: String = "",
    val content: String,
    val icon: String? = null,
    val rawPayload: String? = null,
    val citations: List<AgentSessionCitation> = emptyList(),
    val sourcesPreview: SourcesPreview? = null
)
