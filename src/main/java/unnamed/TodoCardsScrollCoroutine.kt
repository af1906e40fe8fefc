package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

suspend fun TodoCardsScrollCoroutine(viewModel: TodoViewModel, loader: BillingItemLoader, items: StateItemList<TodoRecord>, showLeading: MutableValue<Boolean>, showTrailing: MutableValue<Boolean>, cardModels: StateItemList<TodoCardModel>, selectionState: RingScope<Boolean>) {
    val targetId = viewModel.scrollTargetId.value ?: return
    // Give up locating the target card after three seconds
    val targetIndex = runWithTimeoutOrNull(3000L) {
        // Wait until the lists are ready to be searched
        firstMatching(snapshotChanges(TodoCardsReadyCheck(items, cardModels, targetId))) { it }
        if (items.any { it.todoId() == targetId }) {
            showLeading.value = true
            // Trailing stays shown once it is set; otherwise it turns on only when the target sits
            // at index 5 or later, so index 7 enables it.
            showTrailing.value = showTrailing.value || items.indexOfFirst { it.todoId() == targetId } >= 5
        }
        firstMatching(snapshotChanges(TodoCardsIndexLookup(items, showLeading, showTrailing, cardModels, targetId, selectionState, loader))) { it != null }
    } ?: return
    loader.scrollTo(targetIndex, 0)
}
