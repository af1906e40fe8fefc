/*
 * Shows a confirmation dialog and suspends until it yields a Boolean, then runs the dismiss step
 * only if that Boolean is true. The dialog's title, message and button labels come from string
 * resources. The accept, cancel and dismiss listeners all receive the same continuation and one
 * shared flag, and whichever of them resumes the continuation decides the result.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AudioTitleDismissLambda(
    private val context: Context,
    private val selectionState: ItemSelectionState,
    private val dismissCoordinator: Callbacks,
    private val callbacks: EditableTextHolder
) {
    suspend operator fun invoke() {
        val shouldDismiss = suspendCoroutine<Boolean> { continuation ->
            val dialogTitle = context.getString(2132020222)
            val dialogContent = context.getString(2132020455)
            // The accept label is a resource string formatted with the dialog message as its
            // argument.
            val acceptAction = StringResources.resolveString(2132018371, dialogContent, context)
            val cancelAction = context.getString(2132018139)

            // This one flag instance is handed to all three listeners, so they share its state.
            val shouldResume = Ref.BooleanRef()

            val builder = MaterialAlertDialogBuilder(context, 2132083360).setTitle(dialogTitle)
            builder.params.message = dialogContent
            builder.setPositiveButton(
                acceptAction,
                ConfirmDialogClickListener(
                    shouldResume = shouldResume,
                    continuation = continuation
                )
            )
            builder.setNegativeButton(
                cancelAction,
                DialogChoiceListener(
                    shouldResume = shouldResume,
                    continuation = continuation
                )
            )
            builder.params.onDismissListener = DismissResumeListener(
                shouldResume = shouldResume,
                continuation = continuation
            )
            builder.show()
        }

        // A false result leaves the selection, coordinator and holder untouched.
        if (shouldDismiss) {
            dismiss(selectionState, dismissCoordinator, callbacks)
        }
    }
}
