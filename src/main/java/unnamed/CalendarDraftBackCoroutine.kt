/*
 * Shows a confirmation dialog built from four localized strings and suspends until a dialog
 * listener resumes with the user's choice. The confirm callback runs only when that choice is
 * true.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import com.google.android.material.dialog.MaterialAlertDialogBuilder

suspend fun CalendarDraftBackCoroutine(
    context: Context,
    onConfirmed: () -> Unit,
    busyState: MutableState<Boolean>,
) {
    try {
        val title = getLocalizedString(context, 2132020310)
        val message = getLocalizedString(context, 2132020309)
        val confirmLabel = getLocalizedString(context, 2132020307)
        val cancelLabel = getLocalizedString(context, 2132020308)
        // Suspends until one of the dialog listeners resumes with the user's choice
        val confirmed = suspendCoroutine<Boolean> { continuation ->
            val responded = Ref.BooleanRef()
            val builder = MaterialAlertDialogBuilder(context, 2132083360)
            builder.setTitle(title)
            builder.params.message = message
            builder.setPositiveButton(confirmLabel, ConfirmDialogClickListener(responded, continuation))
            builder.setNegativeButton(cancelLabel, DialogChoiceListener(responded, continuation))
            builder.params.onDismissListener = DismissResumeListener(responded, continuation)
            builder.createAlertDialog()
        }
        if (confirmed) onConfirmed()
    } finally {
        // A finally block runs on confirmation, on refusal, on cancellation and on a thrown
        // exception alike, so the busy flag always ends false.
        busyState.setValue(false)
    }
}
