package unnamed

import android.content.Context
import android.widget.Toast
import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import com.lorleto.prirelia.R

suspend fun calendarSyncWithToast(
    viewModel: TodoViewModel,
    context: Context,
    todo: TodoItem2,
    isCompleted: Boolean
) {
    try {
        withContext(Dispatchers.IO) {
            calendarCreateEventRetry(viewModel, todo, isCompleted)
        }
        // The sync runs only after the completion update succeeds.
        viewModel.syncTodoList()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(context, context.getString(R.string.failure_sync_todo_list), Toast.LENGTH_SHORT).show()
    }
}
