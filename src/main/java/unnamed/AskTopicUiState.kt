/*
 * Immutable screen state pairing an optional topic with its notes, both empty by default.
 */
package unnamed

data class AskTopicUiState(
    val topic: TopicRecord? = null,
    val notes: List<NoteRecord> = emptyList()
)
