/*
 * Asks the user to confirm unbinding an account and suspends until they answer. The four strings
 * are loaded from the activity first; then a themed dialog with confirm and cancel buttons is
 * shown inside suspendCoroutine. Confirm resumes with true, while cancel or any other dismissal
 * resumes with false.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.lorleto.prirelia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class UnbindAccountContinuation(
    private val activity: AccountDetailsActivity
) {
    suspend fun run(): Boolean {
        val context: Context = activity
        val title = context.getString(R.string.unbind_confirm_title)
        val description = context.getString(R.string.unbind_confirm_description)
        val confirmLabel = context.getString(R.string.unbind_confirm_confirm)
        val cancelLabel = context.getString(R.string.label_cancel)

        // suspendCoroutine does not support cancellation, so the caller stays suspended until a
        // button or a dismissal resumes it.
        return suspendCoroutine { continuation ->
            // One flag shared by both buttons and the dismiss listener, so the continuation resumes only once
            var resumed = false
            MaterialAlertDialogBuilder(context, R.style.Theme_PrireLia_Dialog_AlertDialog)
                .setTitle(title)
                .apply {
                    setMessage(description)
                    setPositiveButton(confirmLabel) { _, _ ->
                        if (!resumed) {
                            resumed = true
                            // A button click also dismisses the dialog; the flag makes the dismiss
                            // listener that follows do nothing.
                            continuation.resume(true)
                        }
                    }
                    setNegativeButton(cancelLabel) { _, _ ->
                        if (!resumed) {
                            resumed = true
                            continuation.resume(false)
                        }
                    }
                    // Catches dismissals without a button, such as back or an outside tap, and
                    // counts them as cancel.
                    setOnDismissListener { _: DialogInterface ->
                        if (!resumed) {
                            resumed = true
                            continuation.resume(false)
                        }
                    }
                    // Creates and shows the dialog from the configured builder; the coroutine
                    // stays suspended until one callback fires.
                    show()
                }
        }
    }
}
