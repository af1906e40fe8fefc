package unnamed

/**
 * The default id set ignores inbox, keeps first-seen order and drops duplicate ids.
 */
data class TodoWidgetData2(
    val uid: String? = null,
    val todos: List<TodoRecord> = emptyList(),
    val cards: List<TodoWidgetCard> = emptyList(),
    val inbox: List<TodoRecord> = emptyList(),
    /** IDs of the known todos; by default those of [todos] and of the cards' items. */
    val existingTodoIds: Set<String> = (todos + cards.flatMap { it.items }).mapTo(LinkedHashSet()) { it.id },
)
