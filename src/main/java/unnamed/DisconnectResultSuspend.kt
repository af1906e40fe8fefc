/*
 * Sends the unbind request for the given account through the view model's repository, typed as an
 * AgentPluginBindUnbindResponse.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.disconnectResultSuspend(viewModel: StatusViewModel, account: AppRepository.Account): Any? {
    return viewModel.repository.request(AgentPluginBindUnbindResponse::class.java, UnbindSuspendLambda(account, null))
}
