/*
 * Disconnects an account in three steps. It sets a flag in the UI state, then runs the unbind
 * request on the IO dispatcher. Finally it clears that flag and posts a string resource to the
 * view model's event channel, with one string for success and another for any failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.disconnectSuspend(viewModel: StatusViewModel, account: AppRepository.Account) {
    // The third boolean is set to true before the request. Every branch below resets it to false,
    // so it stays set only while the request is running.
    viewModel.uiState.value = ChannelDetailUiState.copyState(viewModel.uiState.value, false, false, true, null, null, 27)
    val result = withContext(Dispatchers.IO) {
        disconnectResultSuspend(viewModel, account)
    } as ApiResult2
    // Success sends one string resource. UpstreamError, InvalidRequest, ApiError and NetworkError
    // all share the second branch.
    when (result) {
        is ApiResult2.Success -> {
            viewModel.uiState.value = ChannelDetailUiState.copyState(viewModel.uiState.value, false, false, false, null, null, 26)
            viewModel.eventChannel.send(viewModel.context.getString(2132019965))
        }
        is ApiResult2.UpstreamError,
        is ApiResult2.InvalidRequest,
        is ApiResult2.ApiError,
        ApiResult2.NetworkError -> {
            viewModel.uiState.value = ChannelDetailUiState.copyState(viewModel.uiState.value, false, false, false, null, null, 27)
            viewModel.eventChannel.send(viewModel.context.getString(2132019964))
        }
    }
}
