/*
 * Holds the MCP settings screen state and runs access key requests on the IO dispatcher. Results
 * go out through a state flow, and success or failure messages go out as strings through a shared
 * flow. resetApiKey guards against overlapping resets with isResetting and launches in
 * viewModelScope, while loadApiKey is a suspend extension that its caller runs. Both paths clear
 * their busy flag once the request returns.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

class SettingsMcpViewModel(
        private val context: android.content.Context,
        internal val client: AgentPluginRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(McpUiState())
    val uiState: StateFlow<McpUiState> = _uiState.asStateFlow()

    /**
     * Without replay and with one extra buffer slot, tryEmit returns false and the message is lost
     * when the buffer is full.
     */
    private val _eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val eventFlow = _eventFlow.asSharedFlow()

    internal fun updateState(change: (McpUiState) -> McpUiState) {
        _uiState.value = change(_uiState.value)
    }

    fun resetApiKey() {
        // Ignored while a reset is in flight; every result branch below clears the flag.
        if (_uiState.value.isResetting) return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isResetting = true)
            val result =
                    withContext(Dispatchers.IO) {
                        client.request(McpUserAccessKey::class.java) { holder, token -> resetMcpAccessKey(holder, token) }
                    }

            when (result) {
                is ApiResult.Success -> {
                    _uiState.value =
                            _uiState.value.copy(apiKey = result.data, isResetting = false)
                    // The new key replaces the old one only on success.
                    _eventFlow.tryEmit(context.getString(R.string.general_success))
                }
                is ApiResult.ApiError,
                is ApiResult.InvalidRequest,
                ApiResult.NetworkError,
                is ApiResult.UpstreamError -> {
                    _uiState.value = _uiState.value.copy(isResetting = false)
                    _eventFlow.tryEmit(context.getString(R.string.general_fail))
                }
            }
        }
    }
}

/**
 * Loads the user's MCP access key (the activity skips it while one is loading); a failure leaves
 * the page without a key.
 */
suspend fun SettingsMcpViewModel.loadApiKey() {
    updateState { it.copy(isLoading = true) }
    val result = withContext(Dispatchers.IO) {
        client.request(McpUserAccessKey::class.java) { holder, token -> fetchMcpAccessKey(holder, token) }
    }
    // On failure the previous key is kept, and isLoading clears in either case.
    updateState { it.copy(apiKey = (result as? ApiResult.Success)?.data ?: it.apiKey, isLoading = false) }
}
