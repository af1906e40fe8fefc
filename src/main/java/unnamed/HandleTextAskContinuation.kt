/*
 * Suspends on the view model's text ask handler, passing null for all eleven arguments.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

class HandleTextAskContinuation(private val host: AskViewModel2) {
    suspend fun invokeSuspend(): Any? {
        return host.handleTextAsk(null, null, null, null, null, null, null, null, null, null, null)
    }
}
