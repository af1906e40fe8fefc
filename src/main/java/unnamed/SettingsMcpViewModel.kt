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
        private val context: AppContext,
        private val client: AgentPluginRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(McpUiState())
    val uiState: StateFlow<McpUiState> = _uiState.asStateFlow()

    /**
     * One buffer slot lets tryEmit deliver a message without suspending; while that slot is full,
     * later messages are dropped.
     */
    private val _eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val eventFlow = _eventFlow.asSharedFlow()

    fun resetApiKey() {
        // Ignore repeat calls while a reset is still running.
        if (_uiState.value.isResetting) return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isResetting = true)
            val result =
                    withContext(Dispatchers.IO) {
                        client.request(
                                McpUserAccessKey::class.java,
                                ResetMcpAccessKeyCoroutine(3, null)
                        )
                    }

            // Every failure variant clears isResetting so another reset can start.
            when (result) {
                is ApiResult2.Success -> {
                    _uiState.value =
                            _uiState.value.copy(apiKey = result.data, isResetting = false)
                    _eventFlow.tryEmit(context.getString(R.string.general_success))
                }
                is ApiResult2.ApiError,
                is ApiResult2.InvalidRequest,
                ApiResult2.NetworkError,
                is ApiResult2.UpstreamError -> {
                    _uiState.value = _uiState.value.copy(isResetting = false)
                    _eventFlow.tryEmit(context.getString(R.string.general_fail))
                }
            }
        }
    }
}
