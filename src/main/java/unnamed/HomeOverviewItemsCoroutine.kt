package unnamed

import kotlinx.coroutines.withContext

internal suspend fun homeOverviewItem(viewModel: MainViewModel, todo: TodoItem2, stateHolder: DeviceStateHolder) {
    val dispatcher = Dispatchers2.dispatcher

    // The query runs on the IO dispatcher. The holder is then updated with no previous notes.
    val result = withContext(
        context = IoDispatcher.instance,
        block = TodoNoteQuery(
            lastTodoNotes = null,
            books = viewModel,
            note = todo,
        ),
    )

    stateHolder.queueHolder.update(
        referenceRecord = todo,
        lastTodoNotes = null,
        newTodoNotes = result
    )
}
