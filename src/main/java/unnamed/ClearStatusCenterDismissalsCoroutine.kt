/*
 * Clears status center dismissal marks through StatusCenterDismissalStore, then shows the count it
 * returns in a toast.
 */
package unnamed

import android.content.Context

suspend fun ClearStatusCenterDismissalsCoroutine(context: Context) {
    val count = StatusCenterDismissalStore.clearAllStatusCenterDismissals(context)
    ToastHelper.showToast(context, "已清空 $count 个状态中心关闭标记")
}
