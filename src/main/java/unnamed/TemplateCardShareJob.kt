/*
 * Hides the popup and builds the dialog texts from string resources. Confirming starts
 * ShareConfirmJob, which runs onConfirm.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

// Hides the card popup and asks for confirmation before running the action
suspend fun TemplateCardShareJob(
    popupState: TemplatePopupState,
    context: Context,
    scope: CoroutineScope,
    onConfirm: () -> Unit
) {
    popupState.hide()
    val name = context.getString(R.string.template_name)
    val msg = context.getString(R.string.template_share_msg)
    val cancel = context.getString(R.string.common_cancel)

    showConfirmDialog(context, name, msg, cancel, context.getString(R.string.common_share)) {
        // Confirming starts a new coroutine in the given scope, separate from this job's
        // coroutine.
        scope.launch {
            ShareConfirmJob {
                onConfirm()
            }
        }
    }
}
