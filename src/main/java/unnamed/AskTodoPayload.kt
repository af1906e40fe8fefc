package unnamed

/** The JSON body of a todo action card: its title and items. */
data class AskTodoPayload(
    val title: String,
    val items: List<AskTodoItem>,
)
