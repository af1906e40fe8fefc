/*
 * Asks the view model's sync tracker to sync events, passing both arguments as null.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

suspend fun TodoPageSyncCoroutine(viewModel: TodoViewModel) {
    viewModel.syncTracker.syncEvents(null, null)
}
