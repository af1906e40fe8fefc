package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

/**
 * Only delegates. The loading task runs with the given position state.
 */
private suspend fun onTodoCardLongPress(viewModel: TodoViewModel, state: PositionSourceState)
{
    viewModel.runLoadingTask(state)
}
