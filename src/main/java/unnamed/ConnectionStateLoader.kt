package unnamed

import kotlinx.coroutines.withContext

class ConnectionStateLoader(
    private val viewModelState: StatusViewModel,
    private val bindingKey: PluginChannel
) {

    suspend fun loadConnectionState() {
        // The request runs on the IO dispatcher. The state update below runs back in the caller's
        // context.
        val result = withContext(IoDispatcher.instance) {
            ConnectionResultLoader(viewModelState).load()
        }
        // Only a success changes the state. Every error result leaves isConnected as it was.
        when (result) {
            is ApiResult2.Success -> {
                val uiState = viewModelState.uiState
                val current = uiState.value
                // The data is cast to the response class passed to request in load.
                val response = result.data as AgentPluginBindListResponse
                // A missing binding for this key counts as not connected.
                val isConnected = response.bindings[bindingKey.value]?.let { it.bound } ?: false
                uiState.value = current.copy(isConnected = isConnected)
            }
            is ApiResult2.ApiError,
            is ApiResult2.InvalidRequest,
            is ApiResult2.UpstreamError,
            ApiResult2.NetworkError -> Unit
            else -> {
                // Any other result type is unexpected and throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    class ConnectionResultLoader(
        private val viewModelState: StatusViewModel
    ) {
        suspend fun load(): Any {
            return viewModelState.repository.request(
                AgentPluginBindListResponse::class.java,
                GetBindingsSuspendLambda(3, null)
            )
        }
    }
}
