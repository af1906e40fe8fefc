package unnamed

import java.util.Date

/**
 * Completes or reopens a todo: the stored copy is read again, the change is shown locally, then
 * stored.
 */
class CompletionUpdater(
    private val reloadItem: suspend (String) -> TodoRecord?,
    private val commitItem: suspend (TodoRecord) -> Unit,
    private val applyLocalMutation: suspend (TodoRecord?, TodoRecord) -> Unit,
) {
    suspend fun update(item: TodoRecord, completed: Boolean) {
        val base = reloadItem(item.id)
        val updated = (base ?: item).copy()
        updated.updateCompleted(completed)
        updated.completedTime = if (completed) Date() else null
        updated.updateTime = Date()
        item.updateCompleted(completed)
        applyLocalMutation(base, updated)
        commitItem(updated)
    }
}
