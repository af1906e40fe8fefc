/*
 * Renders one of two connector lists chosen by the page number, reading either the apps state or
 * the custom MCP state. Each state variant becomes a spacer, a message row, a connect prompt or a
 * list. Retry and toggle actions lead back to the view model's refresh and enable methods.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorleto.prirelia.R

@Composable
fun ConnectorListContent(
    viewModel: ConnectAppsViewModel,
    onAppClick: (AgentPluginConnectionView) -> Unit,
    onRetry: () -> Unit,
    onMcpClick: (McpCustomConnector) -> Unit,
    appsState: State<AppListState>,
    mcpState: State<McpListState>,
    page: Int,
) {
    // Loading states draw only a spacer, so the column holds no list until a state with content
    // arrives.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Page 0 shows the apps section. Every other value, including negative ones, shows the
        // custom MCP section.
        if (page == 0) {
            // ----- Apps section -----
            when (val apps = appsState.value) {
                is AppListState.Loading ->
                    SectionSpacer()

                is AppListState.Empty ->
                    TitledActionRow(
                        message = stringResource(R.string.settings_connect_apps_section_apps),
                    )

                is AppListState.Error ->
                    TitledActionRow(
                        message = stringResource(R.string.settings_connect_apps_error),
                        onActionClick = viewModel::refreshAppsSilently,
                    )

                is AppListState.Content -> {
                    // Connection toggles go straight to setAppEnabled, and the pending provider
                    // ids are handed to the list unchanged. The empty state above has no action,
                    // while the error state retries through refreshAppsSilently.
                    ConnectedAndAvailableList(
                        connectors = apps.apps,
                        pendingIds = apps.pendingProviders,
                        isBusy = onAppClick,
                        onConnectionChange = viewModel::setAppEnabled,
                    )
                }
            }
        } else {
            // ----- Custom MCP section -----
            when (val devices = mcpState.value) {
                is McpListState.Loading ->
                    SectionSpacer()

                is McpListState.Error ->
                    TitledActionRow(
                        message = stringResource(R.string.settings_connect_mcp_error),
                        onActionClick = viewModel::refreshMcpsSilently,
                    )

                is McpListState.Empty -> ConnectPromptScreen(onConnect = onRetry)

                is McpListState.Content -> {
                    // Switch changes go to onMcpClick and toggles go to setCustomMcpEnabled.
                    // Unlike the apps section, an empty MCP list shows a connect prompt that calls
                    // onRetry.
                    DeviceConnectionList(
                        connections = devices.mcps,
                        pendingIds = devices.pendingIds,
                        onSwitchChange = onMcpClick,
                        onSwitchToggle = viewModel::setCustomMcpEnabled,
                    )
                }
            }
        }
    }
}
