/*
 * Calls SidebarAdDismissalStore to clear sidebar ad dismissal marks, then toasts the returned
 * count.
 */
package unnamed

import android.content.Context

suspend fun ClearAdDismissalsCoroutine(context: Context) {
    val count = SidebarAdDismissalStore.clearAllSidebarAdDismissals(context)
    ToastHelper.showToast(context, "已清空 $count 个广告关闭标记")
}
