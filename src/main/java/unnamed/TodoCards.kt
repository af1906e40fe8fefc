package unnamed

/** A chat message's todo cards (the first commit lacks it; written from the session merge's use). */
object TodoCards {

    /** A message carries a todo action card when its todo list holds one or more todos. */
    fun hasTodoActionCard(todos: List<TodoResCardModel>?): Boolean = !todos.isNullOrEmpty()
}
