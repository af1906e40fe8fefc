package unnamed

class NoteCoordinatorSyncTwo(
    private val viewModel: MainViewModel,
    private val deviceState: DeviceStateHolder
) {
    suspend operator fun invoke(p1: TodoRecord) {
        viewModel.deleteTodo(p1)
        val countState = deviceState.countState
        // Runs only after deleteTodo returns; a throwing delete skips the time update.
        updateTime(System.currentTimeMillis(), countState)
    }
}
