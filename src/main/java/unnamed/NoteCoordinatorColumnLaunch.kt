package unnamed

import android.content.Context
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class NoteCoordinatorColumnLaunch(
    private val context: Context,
    private val todo: TodoRecord,
    private val viewModel: MainViewModel
) {
    // Loads the todo's note on the IO dispatcher, then opens the todo with it.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the query returns anything but a NoteRecord; null passes
        // through to openTodoTarget.
        val noteResult = withContext(IoDispatcher.instance, TodoNoteQuery(null, viewModel, todo)) as NoteRecord?
        openTodoTarget(context, todo, null, noteResult)
    }
}
