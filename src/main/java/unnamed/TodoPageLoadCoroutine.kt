package unnamed

import android.content.Context

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

// 待办页：pendingCompletionId 不为空时切到卡片 tab。
suspend fun TodoPageLoadCoroutine(viewModel: TodoViewModel, context: Context, pagerState: f6p) {
    // Only switches when an id is pending; otherwise the tab stays.
    if (viewModel.pendingCompletionId.value != null) {
        saveTabSelection(context, pagerState, TodoTab.Cards)
    }
}
