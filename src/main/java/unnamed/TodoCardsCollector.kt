package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import com.lorleto.prirelia.common.ui.todo.showConfirmDialog

private class TodoCardsCollector(
    private val gate: PositionSourceState,
    private val context: Context,
    private val todo: TodoCardModel,
    private val cardsController: TodoViewModel,
) {
    suspend fun collect() {
        gate.emit(null)
        if (
            showConfirmDialog(
                context = context,
            )
        ) {
            // A null chatId returns early, skipping both the move and the sync.
            cardsController.moveTodoToList(
                todoId = todo.sourceId,
                listType = todo.chatId ?: return,
                listState = todo.list.toList(),
            )
            cardsController.syncTodoList()
        }
    }
}
