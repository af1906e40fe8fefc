package unnamed

class NoteCoordinatorColumnReload(
    private val deviceState: DeviceStateHolder,
    private val todo: TodoRecord
) {
    suspend operator fun invoke(scope: CoroutineScope3) {
        val j = deviceState.channelHolder
        j.submit(todo, null)
    }
}
