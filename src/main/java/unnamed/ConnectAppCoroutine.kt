/*
 * Runs the connect request on the IO dispatcher, then drops the result if a newer request has
 * started or the connector's current app has changed. Otherwise it clears the Idle state's two
 * boolean flags. It then either emits the auth URL as an event when it is a valid https URL, or
 * writes an error resource id into the Idle state. Each state update applies only while the
 * current UI state is Idle.
 */
package unnamed

import java.net.URI
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConnectAppCoroutine(
    requestId: Long,
    viewModel: SettingsConnectAppDetailViewModel,
    appId: String,
    idleState: ConnectAppUiState.Idle,
    view: AgentPluginConnectionView
) {
    val result = withContext(Dispatchers.IO) {
        ConnectAppResultCoroutine(viewModel, view)
    }

    // Read after the IO call returns, so the check below compares against the latest generation.
    val requestCheck = viewModel.requestGeneration
    val uiState = viewModel.uiState

    // Ignore results of a superseded request
    if (requestId != requestCheck) return
    if (appId != viewModel.connector.currentAppId()) return

    val state = uiState.value as? ConnectAppUiState.Idle
    state?.let {
        val updated = ConnectAppUiState.Idle.copyWith(it, false, false, null, 11)
        uiState.value = updated
    }

    if (result is ApiResult2.Success && !result.data.authUrl.isBlank()) {
        // A malformed URL yields null instead of throwing and falls through to the error branch.
        val uri = try {
            URI(result.data.authUrl)
        } catch (_: Throwable) {
            null
        }
        // Only open plain https URLs with a host and without embedded credentials
        val isHttpsValid = uri != null &&
                uri.scheme?.lowercase(Locale.ROOT) == "https" &&
                uri.host != null &&
                !uri.host.isBlank() &&
                uri.userInfo == null
        if (isHttpsValid) {
            viewModel.events.emit(result.data.authUrl)
        } else {
            val currentState = uiState.value as? ConnectAppUiState.Idle
            currentState?.let {
                val updated = ConnectAppUiState.Idle.copyWith(
                    it,
                    false,
                    false,
                    2132018396,
                    7
                )
                uiState.value = updated
            }
        }
    } else {
        // An ApiError with code 2 selects its own message; any other failure, or a blank URL, uses
        // the general one.
        val statusCode =
            if (result is ApiResult2.ApiError && result.code == 2) 2132017234 else 2132018407
        val currentState = uiState.value as? ConnectAppUiState.Idle
        currentState?.let {
            val updated = ConnectAppUiState.Idle.copyWith(it, false, false, statusCode, 3)
            uiState.value = updated
        }
    }
}
