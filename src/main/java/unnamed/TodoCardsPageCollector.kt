package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class TodoCardsPageCollector(
    private val scope: PositionSourceState,
    private val source: TodoCardModel,
    private val owner: TodoViewModel,
) {
    suspend fun collect() {
        scope.emit(null)
        source.list.forEach { card ->
            owner.updateCompletion(card, isCompleted = true)
        }
        // Syncs once after every card is marked completed, rather than once per card.
        owner.syncTodoList()
    }
}
