package unnamed

/**
 * The defaults describe the empty state: no topic and no notes.
 */
data class AskTopicUiState(
    val topic: ItemModel? = null,
    val notes: List<Note2> = emptyList()
)
