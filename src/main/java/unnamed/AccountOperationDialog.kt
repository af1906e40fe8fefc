/*
 * Removes an external calendar account from the selection state while a loading dialog is shown,
 * then navigates back through onBack. The account is identified by the provider and its
 * externalAccount. A failure shows a long toast instead of navigating. Coroutine cancellation is
 * passed through unchanged. The dialog is dismissed on every path.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.Toast
import java.util.concurrent.CancellationException
import com.lorleto.prirelia.R

suspend fun AccountOperationDialog(
    context: Context,
    state: CalendarSelectionState,
    callback: AudioProcessCallback?,
    provider: String,
    account: CalendarAccount,
    onBack: () -> Unit
) {
    val loadingDialog = AlertDialogHelper.showLoadingDialog(context, "")

    try {
        val audioProcessCallback = callback
            ?: throw IllegalArgumentException("Required value was null.")
        val externalAccount = account.externalAccount
        state.removeAccount(audioProcessCallback, provider, externalAccount)
        dismissSafely(loadingDialog)
        onBack()
    } catch (cancellationException: CancellationException) {
        // Rethrown so that cancelling the calling coroutine still cancels it, instead of showing
        // the error toast as for an ordinary failure.
        throw cancellationException
    } catch (exception: Exception) {
        Toast.makeText(
            context,
            getLocalizedString(context, R.string.core_updating_progress),
            Toast.LENGTH_LONG
        ).show()
    } finally {
        // Runs on success, failure and cancellation. After a success the earlier dismissal has
        // already cleared isShowing, so this call does nothing.
        dismissSafely(loadingDialog)
    }
}

// Dismisses a showing dialog, ignoring the error raised when its window is already detached.
private fun dismissSafely(dialog: Dialog?) {
    if (dialog != null && dialog.isShowing) {
        try {
            dialog.dismiss()
        } catch (exception: IllegalArgumentException) {
            AppLogger.log(
                "DialogUtils dismissSafely ignored detached window: " + exception.message,
                "OnPrireLia"
            )
        }
    }
}
