/*
 * Polls the binding status of a session on the IO dispatcher, waiting up to 1.5 s before each
 * request, and drives the view model from each result. A confirmed status marks the UI connected,
 * clears the QR fields and shows a toast. Expired, failed, an upstream 404 or a passed deadline
 * reset the state. Every other result keeps the loop going.
 */
package unnamed

import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Polls the binding status every 1.5 s until it is confirmed, fails or the deadline passes.
internal suspend fun pollBindingStatus(
    deadlineMillis: Long?,
    viewModel: StatusViewModel,
    sessionKey: String,
) {
    // Null on the first pass, so the loop waits once before it sends the first request.
    var nextResult: ApiResult<BindingStatusDto>? = null

    while (true) {
        val result = nextResult
        if (result != null) {
            when (result) {
                is ApiResult.Success -> {
                    // Lowercased so the match ignores case; any status other than the three named
                    // ones keeps polling.
                    val status = result.data.status.lowercase()
                    if (status == "confirmed") {
                        val uiState = viewModel.uiState
                        uiState.value =
                            uiState.value.copy(
                                isConnected = true,
                                qrCodeLink = null,
                                qrCodeUrl = null,
                            )
                        val message = viewModel.context.getString(2132019963)
                        viewModel.messages.emitToast(message)
                        return
                    }
                    if (status == "expired" || status == "failed") {
                        viewModel.resetState()
                        return
                    }
                }
                is ApiResult.NetworkError, is ApiResult.InvalidRequest, is ApiResult.ApiError -> {
                    // 继续轮询
                }
                is ApiResult.UpstreamError -> {
                    if (result.httpCode == 404) {
                        viewModel.resetState()
                        return
                    }
                }
            }
        }

        // Null when there is no deadline, so only a terminal result can end the loop.
        val remaining = deadlineMillis?.minus(System.currentTimeMillis())
        if (remaining != null && remaining <= 0L) {
            break
        }

        val delayMs =
            if (remaining == null) {
                1500L
            } else {
                // With 400 ms left the wait is 400 ms, after which the check below resets the
                // state without making another request.
                min(1500L, remaining)
            }
        delay(delayMs)
        if (deadlineMillis != null && System.currentTimeMillis() >= deadlineMillis) {
            viewModel.resetState()
            return
        }
        nextResult =
            withContext(Dispatchers.IO) {
                val trimmed = sessionKey.trim()
                // A blank key yields InvalidRequest, which the loop treats like a network error
                // and keeps polling.
                if (trimmed.isEmpty()) {
                    ApiResult.InvalidRequest("session_key is required")
                } else {
                    viewModel.apiClient.requestJson(BindingStatusDto::class.java) { service ->
                        service.agentPluginBindingStatus(trimmed)
                    }
                }
            }
    }

    viewModel.resetState()
}
