/*
 * Wraps the view model as a no-argument function that cancels its pending run.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

class AskInvokeReference(
    private val receiver: AskViewModel2
) : (() -> Unit) {

    override fun invoke() {
        receiver.cancelPendingRun()
    }
}
