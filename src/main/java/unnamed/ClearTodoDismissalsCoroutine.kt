package unnamed

import android.content.Context

suspend fun ClearTodoDismissalsCoroutine(context: Context) {
    val count = SidebarAdDismissalStore.clearAllHomeTodoCardDismissals(context)
    // The count comes from the store and may be zero.
    ToastHelper.showToast(context, "已清空 $count 个待办隐藏标记")
}
