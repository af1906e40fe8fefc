/*
 * Clears home schedule dismissal marks through SidebarAdDismissalStore, then toasts the count it
 * returns.
 */
package unnamed

import android.content.Context

suspend fun ClearScheduleDismissalsCoroutine(context: Context) {
    val count = SidebarAdDismissalStore.clearAllHomeScheduleDismissals(context)
    ToastHelper.showToast(context, "已清空 $count 个日程关闭标记")
}
