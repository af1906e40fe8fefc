package unnamed

/** One item of a todo action card in an answer: its text, its date and time, and whether it is done. */
data class AskTodoItem(
    val id: String,
    val content: String,
    val date: String?,
    val time: String?,
    val isDone: Boolean,
)
