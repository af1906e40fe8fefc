/*
 * Before a translation action runs, this decides whether to show a confirm dialog. The decision is
 * keyed by a preference string, which is empty when missing. The dialog appears only when the
 * stored count is 1, the in-progress text equals this text and the keep-background flag isn't
 * true. Otherwise onConfirm runs at once.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.firstOrNull

val TRANSLATE_COUNT_KEY: ScopedTaskRunner = ScopedTaskRunner("TRANSLATE_COUNT")
val TRANSLATE_KEEP_BACKGROUND_KEY: FlagPreference = FlagPreference("TRANSLATE_KEEP_BACKGROUND_DIALOG")

suspend fun translateWithConfirm(context: Context, text: String, onConfirm: () -> Unit): Unit {
    val currentText = context.getPreferences().readString().orEmpty()
    val showCount = TRANSLATE_COUNT_KEY.observe(context, currentText).firstOrNull()
    val keepAlive = TRANSLATE_KEEP_BACKGROUND_KEY.observe(context, currentText).firstOrNull()
    val shouldShow = showCount == 1 && TranslateState.IN_PROGRESS.value == text && keepAlive != true
    if (!shouldShow) {
        onConfirm()
        return
    }
    // The flag is set before the dialog shows, so later calls with the same key skip the dialog.
    TRANSLATE_KEEP_BACKGROUND_KEY.set(context, currentText, true)
    val title = context.getString(2132020222)
    val content = format(2132020441, title, context)
    val confirm = context.getString(2132020246)
    AlertDialogHelper.showConfirmDialogWithDefaults(
        context = context,
        title = title,
        content = content,
        confirmText = confirm,
        cancelText = "",
        onConfirm = { onConfirm() },
        onCancel = null
    )
}
