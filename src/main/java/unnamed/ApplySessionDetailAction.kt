/*
 * Suspend callable that passes SessionTasks.execute an ApplySessionRequest and a
 * SubscriptionHandle, both built from the same session, view model and refresh flag, and returns
 * its result.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

class ApplySessionDetailAction(
    private val viewModel: AskViewModel2,
    private val session: DomainSessionDetail,
    private val forceRefresh: Boolean) {
        suspend operator fun invoke(): Any? =
            SessionTasks.execute(
                ApplySessionRequest(session, viewModel, forceRefresh),
                SubscriptionHandle(
                    viewModel, session, forceRefresh, null
                )
            )
}
