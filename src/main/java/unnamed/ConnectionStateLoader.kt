/*
 * Fetches the channel binding list on the IO dispatcher and records in the view model's UI state
 * whether the given channel is bound. ConnectionResultLoader issues the repository request.
 * loadConnectionState then reads the result back on the caller's dispatcher. Only a success
 * updates the state, so any error or network failure leaves the previous isConnected value in
 * place.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectionStateLoader(
    private val viewModelState: StatusViewModel,
    private val bindingKey: ChannelType
) {

    suspend fun loadConnectionState() {
        val result = withContext(Dispatchers.IO) {
            ConnectionResultLoader(viewModelState).load()
        }
        when (result) {
            is ApiResult.Success -> {
                val uiState = viewModelState._uiState
                val current = uiState.value
                val response = result.data
                // A missing entry for the key counts as not connected.
                val isConnected = response.bindings[bindingKey.value]?.let { it.bound } ?: false
                uiState.value = current.copy(isConnected = isConnected)
            }
            is ApiResult.ApiError,
            is ApiResult.InvalidRequest,
            is ApiResult.UpstreamError,
            ApiResult.NetworkError -> Unit
        }
    }

    class ConnectionResultLoader(
        private val viewModelState: StatusViewModel
    ) {
        @Suppress("UNCHECKED_CAST")
        suspend fun load(): ApiResult<AgentPluginBindListResponse> {
            return viewModelState.repository.request(
                AgentPluginBindListResponse::class.java,
                GetBindingsSuspendLambda(3, null) as suspend (ApiClientHolder2, String) -> ErrorResponse
            )
        }
    }
}
