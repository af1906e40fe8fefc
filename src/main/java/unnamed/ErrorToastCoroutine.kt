/*
 * Runs the toolbar's action and, if it returns an error, shows that error's message as a toast.
 */
package unnamed

import android.content.Context

suspend fun runRemarkAction(
    toolbarState: ToolbarStateHolder,
    context: Context,
) {
    val error = toolbarState.runAction()
    if (error != null) {
        ToastHelper.showToastOrDefault(context, error.message)
    }
}
