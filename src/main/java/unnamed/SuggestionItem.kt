package unnamed

/** A mention offered while typing a question (a skill, note or topic): its id, title and subtitle. */
data class SuggestionItem(
    val id: String,
    val title: String,
    val subtitle: String?,
)
