/*
 * Asks the view model's sync tracker to reset this card, with a null first argument.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

suspend fun CardsRefreshCoroutine(viewModel: TodoViewModel, card: TodoCardModel) {
    viewModel.syncTracker.resetItem(null, card, 20)
}
