package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

suspend fun ItemRowUpdateCoroutine(source: PositionSourceState, viewModel: TodoViewModel, todo: TodoRecord) {
    source.emit(null)
    viewModel.todoEvents.send(todo)
}
