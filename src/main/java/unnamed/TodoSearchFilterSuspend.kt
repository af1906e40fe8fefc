/*
 * Sets a non-empty query as the label of each item on the card, saves them, and always refreshes.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

class TodoSearchFilterSuspend(
  private val viewModel: TodoViewModel,
  private val card: AskDirective,
  private val query: String?
) {
  suspend fun run() {
    // With a null or empty query, only the refresh runs.
    if (query != null && query.length != 0) {
      val iterator = card.items.iterator()
      while (iterator.hasNext()) {
        iterator.next().setLabel(query)
      }
      NoteRepository.saveItems(viewModel.store, card.items, false)
    }
    viewModel.refresh()
  }
}
