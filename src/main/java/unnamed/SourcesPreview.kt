package unnamed

/** The sources a tool step of an answer found, shown in its preview. */
data class SourcesPreview(
    val sources: List<AgentSessionCitation> = emptyList(),
)
