package unnamed

class NoteCoordinatorSyncOne(
    private val viewModel: MainViewModel,
    private val deviceState: DeviceStateHolder
) {
    suspend operator fun invoke(p1: TodoRecord) {
        viewModel.saveTodo(p1)
        val countState = deviceState.countState
        // Runs only after saveTodo returns; if saving throws, the time is not updated.
        updateTime(System.currentTimeMillis(), countState)
    }
}
