package unnamed

import kotlinx.coroutines.CoroutineScope

class NoteCoordinatorColumnUpdate(
    private val viewModel: MainViewModel,
    private val todo: TodoRecord
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Deletes directly; unlike NoteCoordinatorSyncTwo, no count-state time update follows.
        viewModel.deleteTodo(todo)
    }
}
