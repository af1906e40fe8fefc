package unnamed

class NoteCoordinatorColumnUpdate(
    private val viewModel: MainViewModel,
    private val todo: TodoRecord
) {
    suspend operator fun invoke(scope: CoroutineScope3) {
        // Deletes directly; unlike NoteCoordinatorSyncTwo, no count-state time update follows.
        viewModel.deleteTodo(todo)
    }
}
