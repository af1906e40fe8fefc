/*
 * Shows a suspending confirm dialog built from string resources, and calls onConfirm only when the
 * dialog returns true.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

class ConfirmDialogCoroutine(
    private val context: Context,
    private val onConfirm: () -> Unit,
) {
    suspend fun run() {
        val title = context.getString(R.string.settings_logout_account)
        val content = context.getString(R.string.font_name)

        val ok = StringResources.resolveString(R.string.image, content, context)

        val confirmed = AlertDialogHelper.showSuspendConfirmDialog(
            context = context,
            title = title,
            message = content,
            confirmText = ok
        )
        // onConfirm runs on the caller's coroutine, after the dialog answers.
        if (confirmed) {
            onConfirm()
        }
    }
}
