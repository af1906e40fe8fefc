/*
 * Fetches the installations value within 10 seconds and passes it to block, or shows the text_282
 * toast on timeout, a null result or an error.
 */
package unnamed

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import com.lorleto.prirelia.R

suspend fun FirebaseInstallationsCoroutine(
    context: Context,
    block: (bsg) -> Unit,
    pendingPopupLoads: MutableSet<String>,
    popupId: String
) {
    try {
        val info = withTimeoutOrNull<bsg?>(10000L) {
            InstallationsCheckCoroutine()
        }
        // If the activity is finishing or destroyed, neither block nor a toast runs.
        if ((context as? Activity)?.isFinishing == true || (context as? Activity)?.isDestroyed == true) {
            return
        }
        if (info == null) {
            ToastHelper.showCustomToast(context, context.getLocalizedString(R.string.text_282))
            return
        }
        block(info)
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still propagates.
        throw e
    } catch (e: Exception) {
        ToastHelper.showCustomToast(context, context.getLocalizedString(R.string.text_282))
    } finally {
        // Always removes popupId, so a later request for the same popup can run.
        pendingPopupLoads.remove(popupId)
    }
}
