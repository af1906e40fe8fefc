package unnamed

import kotlinx.coroutines.CoroutineScope

class NoteCoordinatorColumnReload(
    private val deviceState: DeviceStateHolder,
    private val todo: TodoRecord
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val j = deviceState.channelHolder
        j.submit(todo, null)
    }
}
