/*
 * Shows a save-confirmation dialog and suspends until the user answers it. If the answer is yes,
 * it emits null on the editor state's events. The class only carries the activity context and the
 * state, and the `invoke` extension does the work. The positive button resumes with true, while
 * the negative button and cancelling the dialog resume with false. A shared flag lets only the
 * first of these callbacks resume.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ConfirmDialogCoroutine(
    val activityContext: Context,
    val state: ContactEditorState
)

suspend fun ConfirmDialogCoroutine.invoke() {
    val appContext = activityContext
    val dialogTitle = appContext.getString(unnamed.resource.R.string.dialog_save)
    val dialogMessage = appContext.getString(unnamed.resource.R.string.dialog_contact_editing)
    val yesLabel = appContext.getString(unnamed.resource.R.string.tit_yes)
    val cancelLabel = appContext.getString(unnamed.resource.R.string.tit_ambiguous)

    /**
     * The continuation from `suspendCoroutine` may be resumed only once, and a second resume
     * throws, so each listener checks and sets the shared flag before resuming.
     */
    val saveResult = suspendCoroutine<Boolean> { cont ->
        // Only the first of the dialog callbacks may resume the coroutine.
        val called = booleanArrayOf(false)

        val builder = MaterialAlertDialogBuilder(appContext, 2132083360).setTitle(dialogTitle)
        builder.params.message = dialogMessage
        builder.setPositiveButton(yesLabel, DialogInterface.OnClickListener { _, _ ->
            if (!called[0]) {
                called[0] = true
                cont.resume(true)
            }
        })
        builder.setNegativeButton(cancelLabel, DialogInterface.OnClickListener { _, _ ->
            if (!called[0]) {
                called[0] = true
                cont.resume(false)
            }
        })
        builder.params.onCancelListener = DialogInterface.OnCancelListener {
            if (!called[0]) {
                called[0] = true
                cont.resume(false)
            }
        }
        builder.show()
    }

    /**
     * Only a yes answer emits. A no answer or a cancelled dialog returns without emitting
     * anything.
     */
    if (saveResult) {
        state.events.emit(null)
    }
}
