package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

/** The custom MCP list's state, as the connected apps' view model shows it; only Content carries data. */
sealed interface McpListState {
    data object Loading : McpListState

    data class Content(
        val mcps: List<McpCustomConnector>,
        val pendingIds: Set<Long>,
    ) : McpListState

    data object Empty : McpListState

    data object Error : McpListState
}

/** The ids whose change is under way: an id can begin only once until it ends. */
class PendingIdSet<T> {
    private val ids = LinkedHashSet<T>()

    @Synchronized
    fun begin(id: T): Boolean = ids.add(id)

    @Synchronized
    fun end(id: T) {
        ids.remove(id)
    }

    @Synchronized
    fun snapshot(): Set<T> = ids.toSet()

    @Synchronized
    fun clear() = ids.clear()
}

/** An app can be turned on or off only while the account has it connected (authorized). */
internal fun isAuthorizationValid(connector: AgentPluginConnectionView): Boolean = connector.connected

/** The connected apps page's sizes: the rounding of a group's outer corners and an app icon's shape. */
class ConnectAppsDimens {
    val third = 12.dp
    @JvmField val iconShape = RoundedCornerShape(10.dp)
}

private val connectAppsDimens = ConnectAppsDimens()

val ColorPalette.dimens: ConnectAppsDimens get() = connectAppsDimens

/** The apps list's sections: the connected apps, then the available ones, each under its title. */
fun AppListSectionsBuilder(
    connectedApps: List<AgentPluginConnectionView>,
    availableApps: List<AgentPluginConnectionView>,
    pendingIds: Set<String>,
    onSwitchChange: (AgentPluginConnectionView) -> Unit,
    onSwitchToggle: (AgentPluginConnectionView, Boolean) -> Unit,
): LazyListScope.() -> Unit = {
    item("apps_top_spacing") { Spacer(Modifier.height(8.dp)) }
    listOf(R.string.connect_apps_connected to connectedApps, R.string.connect_apps_available to availableApps)
        .filter { it.second.isNotEmpty() }
        .forEach { (title, apps) ->
            item("apps_title_$title") { SectionHeader(stringResource(title)) }
            itemsIndexed(apps, key = { _, app -> "app_" + app.provider }) { index, app ->
                ConnectionSwitchItem(
                    modifier = Modifier,
                    connector = app,
                    enabled = index == 0,
                    canToggle = index == apps.lastIndex,
                    isLoading = app.provider !in pendingIds && isAuthorizationValid(app),
                    isDisabled = app.enabled == 1,
                    onConnect = onSwitchChange,
                    onDisconnect = onSwitchToggle,
                )
            }
        }
    item("apps_bottom_spacing") { Spacer(Modifier.height(24.dp)) }
}

/** The custom MCP list's sections: the connected connectors, then the others, each under its title. */
fun DeviceSectionsBuilder(
    connectedDevices: List<McpCustomConnector>,
    availableDevices: List<McpCustomConnector>,
    pendingIds: Set<Long>,
    onSwitchChange: (McpCustomConnector) -> Unit,
    onSwitchToggle: (McpCustomConnector, Boolean) -> Unit,
): LazyListScope.() -> Unit = {
    item("mcps_top_spacing") { Spacer(Modifier.height(8.dp)) }
    listOf(R.string.connect_apps_connected to connectedDevices, R.string.connect_apps_available to availableDevices)
        .filter { it.second.isNotEmpty() }
        .forEach { (title, mcps) ->
            item("mcps_title_$title") { SectionHeader(stringResource(title)) }
            itemsIndexed(mcps, key = { _, mcp -> "mcp_" + mcp.connectorId }) { index, mcp ->
                DeviceConnectionItem(
                    modifier = Modifier,
                    connection = mcp,
                    enabled = index == 0,
                    isDisabled = index == mcps.lastIndex,
                    isLoading = mcp.connectorId in pendingIds,
                    onConnect = onSwitchChange,
                    onDisconnect = onSwitchToggle,
                )
            }
        }
    item("mcps_bottom_spacing") { Spacer(Modifier.height(24.dp)) }
}

/** An app's row: its icon, name and description (a tap opens it) and its on/off switch. */
@Composable
fun ConnectionSwitchContent(
    connector: AgentPluginConnectionView,
    canToggle: Boolean,
    onSwitchChange: (AgentPluginConnectionView) -> Unit,
    isSwitchChecked: Boolean,
    isSwitchEnabled: Boolean,
    onSwitchToggle: (AgentPluginConnectionView, Boolean) -> Unit,
) {
    AppInfoRow(
        label = connector.name,
        subtitle = connector.summary ?: connector.description,
        packageName = connector.icon,
        includeBottomBorder = !canToggle,
        onClick = { onSwitchChange(connector) },
    ) {
        Switch(checked = isSwitchChecked, onCheckedChange = { onSwitchToggle(connector, it) }, enabled = isSwitchEnabled)
    }
}

/** A custom MCP connector's row: its name and endpoint (a tap opens it) and its on/off switch, off while its change is pending. */
@Composable
fun DeviceConnectionContent(
    connection: McpCustomConnector,
    isLoading: Boolean,
    onConnect: (McpCustomConnector) -> Unit,
    onDisconnect: (McpCustomConnector, Boolean) -> Unit,
    isLoadingProp: Boolean,
) {
    AppInfoRow(
        label = connection.name,
        subtitle = connection.endpoint,
        packageName = connection.iconUrl.orEmpty(),
        includeBottomBorder = !isLoading,
        onClick = { onConnect(connection) },
    ) {
        Switch(checked = connection.enabled, onCheckedChange = { onDisconnect(connection, it) }, enabled = !isLoadingProp)
    }
}

/** The top bar's add button: opens the form for a new custom MCP connector. */
@Composable
fun ConnectAppsLoginAction(onLoginClick: () -> Unit) {
    TextButton(onClick = onLoginClick) {
        Text(stringResource(R.string.connect_apps_add), color = colorResource(R.color.colorPrimaryDark), fontWeight = FontWeight.Bold)
    }
}

/** The page's two tabs, the apps (0) and the custom MCP connectors (1); the selected one stands out. */
@Composable
fun FlowRowScope.CountSelectorContent(selectedCount: Int, onCountSelect: (Int) -> Unit) {
    listOf(R.string.connect_apps_tab_apps, R.string.connect_apps_tab_mcp).forEachIndexed { index, label ->
        val selected = index == selectedCount
        Text(
            text = stringResource(label),
            modifier = Modifier
                .clickable { onCountSelect(index) }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = if (selected) colorResource(R.color.colorPrimaryDark) else colorResource(R.color.primary_base),
            fontSize = 15.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
