/*
 * Shows the mobile-network audio confirmation dialog on the main dispatcher, then runs onConfirm
 * on the calling context only when confirm returned true.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioPlayConfirmAction(
    private val onConfirm: () -> Unit,
    private val context: Context,
) {
    public suspend fun invokeSuspend() {
        if (withContext(Dispatchers.Main) {
                AudioPlayConfirmDialog(context).confirm()
            }
        ) {
            onConfirm()
        }
    }
}
