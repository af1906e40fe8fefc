/*
 * Switches to the Cards tab and saves that choice only when a pending completion id exists.
 */
package unnamed

import android.content.Context

import com.lorleto.prirelia.common.ui.todo.TodoViewModel
import androidx.compose.foundation.pager.PagerState

// 待办页：pendingCompletionId 不为空时切到卡片 tab。
suspend fun TodoPageLoadCoroutine(viewModel: TodoViewModel, context: Context, pagerState: PagerState) {
    // A null id leaves the tab untouched; the value is read once, so later changes are not seen
    // here.
    if (viewModel.pendingCompletionId.value != null) {
        saveTabSelection(context, pagerState, TodoTab.Cards)
    }
}
