package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoActivity

/** 点击待办：找到包含该待办的卡片后打开对应目标。 */
class TodoItemClickHandler(
    private val activity: TodoActivity,
) : (TodoItem2) -> Unit {
    override fun invoke(item: TodoItem2) {
        // 先在 cards 中查找包含该待办的卡片，找不到再查 otherCards。
        val sourceCard = activity.viewModel.cards.firstOrNull { card -> card.todos.any { it.id == item.id } }
            ?: activity.viewModel.otherCards.firstOrNull { card -> card.todos.any { it.id == item.id } }
        // sourceCard is null when neither list holds the item, and the note lookup may also give
        // null.
        TodoDetailActions.openTodoTarget(
            activity,
            item,
            sourceCard,
            activity.viewModel.notesById[item.noteId],
        )
    }
}
