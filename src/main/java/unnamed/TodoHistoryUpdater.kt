package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoHistoryActivity

class TodoHistoryUpdater(
    val activity: TodoHistoryActivity
) : Op<TodoRecord, Unit> {
    override fun invoke(p1: TodoRecord) {
        val todo = p1
        val activity = activity
        val card = activity.viewModel.cards.firstOrNull { c ->
            c.list.any { it.id == todo.id }
        }
        val note = activity.viewModel.notes[todo.noteId]
        TodoDetailActions.openTodoTarget(activity, todo, card, note)
    }
}
