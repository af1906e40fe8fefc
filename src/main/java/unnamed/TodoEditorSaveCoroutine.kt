package unnamed

import androidx.compose.foundation.pager.PagerState

class TodoEditorSaveCoroutine(
    private val editingState: ItemSelectionState,
    private val onDismissed: Callbacks?,
    private val pagerState: PagerState,
    private val todoId: Int,
) {
    suspend fun run() {
        editingState.clear(false)
        onDismissed?.dismiss()
        pagerState.animateScrollToPage(todoId)
    }
}
