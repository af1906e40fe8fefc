/*
 * Builds an effect that refreshes through the loading guard and waits for the result, stores the
 * app URL type it yields in the context, then shows an exit confirmation dialog. A Skipped result
 * ends the effect before anything is stored or shown.
 */
package unnamed

import android.content.Context

fun interface ExitAppEffect {
    suspend operator fun invoke()
}

fun ExitAppEffect(
    loadingGuard: LoadingStateGuard,
    context: Context,
): ExitAppEffect =
    ExitAppEffect {
        val result = loadingGuard.refreshAndWait()
        if (result == RefreshResult.Skipped) return@ExitAppEffect
        // An Empty result stores null, and a Value result stores its own appUrlType.
        when (result) {
            RefreshResult.Empty -> {
                context.saveAppUrlType(null)
            }
            is RefreshResult.Value -> {
                context.saveAppUrlType(result.appUrlType)
            }
            RefreshResult.Skipped -> {
                return@ExitAppEffect
            }
        }
        // Reached only after an Empty or Value result.
        showConfirmDialogWithDefaults(
            context = context,
            title = "提示",
            content = "即将退出APP",
            confirmText = "知道了",
            cancelText = "",
            confirmCallback = ExitConfirmAction()
        )
    }
