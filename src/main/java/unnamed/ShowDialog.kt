/*
 * Shows a loading dialog while block runs and calls onDismiss only if block succeeds. Any other
 * exception shows an error toast, while cancellation is rethrown.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState

private suspend fun showDialog(
    context: Context,
    block: suspend () -> Unit,
    onDismiss: () -> Unit,
    showingState: MutableState<Boolean>,
) {
    val dialog = DialogUtils.showLoadingDialog(context, "")
    try {
        try {
            block()
            onDismiss()
        } catch (e: CancellationException) {
            throw e
        } catch (e2: Exception) {
            Toast.makeText(context, getLocalizedString(context, 2132018024), 1).show()
        }
    } finally {
        // Dismisses the dialog only if it is still showing, and logs an IllegalArgumentException
        // from a detached window instead of throwing it. showingState is reset on every path.
        if (dialog != null && dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e3: IllegalArgumentException) {
                LogHelper.log("DialogUtils dismissSafely ignored detached window: ", e3.message, "OnPrireLia")
            }
        }
        showingState.value = false
    }
}
