package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

suspend fun calendarCreateEventRetry(viewModel: TodoViewModel, todo: TodoItem2, isCompleted: Boolean) {
    // Writes the inverse of isCompleted, so passing the current state toggles it.
    viewModel.updateCompletion(todo, !isCompleted)
}
