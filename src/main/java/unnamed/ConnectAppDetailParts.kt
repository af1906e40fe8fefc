package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.lorleto.prirelia.common.ui.settings.SettingsConnectAppDetailActivity

/**
 * A connected app's detail page (ConnectAppDetailViewModel): loading, nothing to show (no app, a
 * failed load or another account), or the app as the server describes it. isRefreshing is set
 * while a reload or a change runs, isUpdating while a connection is under way; errorRes is the
 * message shown above the app's tools.
 */
sealed interface ConnectAppUiState {
    data object Loading : ConnectAppUiState

    data object Idle : ConnectAppUiState

    data class Content(
        val data: AgentPluginConnectionView,
        val isRefreshing: Boolean = false,
        val isUpdating: Boolean = false,
        val errorRes: Int? = null,
    ) : ConnectAppUiState
}

/** The server's answer to an app's connect: the page where the user authorizes it. */
data class ConnectAuthResponse(var authUrl: String = "")

/** Allows or forbids one tool (or "all") of the app that provider names. */
class SetToolPermissionCall(
    private val provider: String,
    private val code: String,
    private val enabled: Boolean,
) : suspend (ApiClientHolder2, String) -> ErrorResponse {
    override suspend fun invoke(client: ApiClientHolder2, token: String): ErrorResponse =
        client.configApi.setToolPermission(ToolPermissionRequest(client.getClientInfo(), token, provider, code, enabled))
}

/** The detail page's Hilt injector: nothing is injected (the page makes its view model itself). */
class ActivityComponentCreator(private val activity: SettingsConnectAppDetailActivity) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injected = true
    }
}

/** A credential field's colours: its text, background, cursor, underline focused and not, hint. */
@androidx.compose.runtime.Composable
fun fieldColors(
    text: androidx.compose.ui.graphics.Color,
    container: androidx.compose.ui.graphics.Color,
    cursor: androidx.compose.ui.graphics.Color,
    focusedIndicator: androidx.compose.ui.graphics.Color,
    unfocusedIndicator: androidx.compose.ui.graphics.Color,
    placeholder: androidx.compose.ui.graphics.Color,
) = androidx.compose.material3.TextFieldDefaults.colors(
    focusedTextColor = text, unfocusedTextColor = text, focusedContainerColor = container,
    unfocusedContainerColor = container, cursorColor = cursor, focusedIndicatorColor = focusedIndicator,
    unfocusedIndicatorColor = unfocusedIndicator, focusedPlaceholderColor = placeholder,
    unfocusedPlaceholderColor = placeholder,
)
