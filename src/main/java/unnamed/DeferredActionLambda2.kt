/*
 * Callback that, when invoked, passes the captured dismiss callback, sync options and layout
 * direction to the dialog handle.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class DeferredActionLambda2(private val dialogHost: DialogHandle, private val onDismiss: () -> Unit, private val scope: SyncOptions, private val options: LayoutDirection) : () -> Unit {
    override fun invoke() {
        dialogHost.updateParameters(onDismiss, scope, options)
    }
}
