/*
 * ConnectAppsScreen collects the view model's app and MCP state flows and stacks a top bar, a
 * FlowRow selector and a content area that cross-fades whenever the selected tab changes. The two
 * list composables split their input into a connected group and a not connected group. They hand
 * both groups to section builders, whose result becomes the content of a LazyColumn. Rows sit in
 * RoundedContainer, which rounds its top and bottom corners from two independent flags. The
 * remaining composables are stateless views for a centered spinner, a centered message with an
 * optional action, a connect prompt, an icon with a letter fallback, and section headings.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.lorleto.prirelia.R

/**
 * Wraps ConnectionSwitchContent in a RoundedContainer where enabled rounds the top corners and
 * canToggle rounds the bottom ones. isDisabled goes to the switch's checked flag and isLoading to
 * its enabled flag. Both callbacks pass through unchanged.
 */
@Composable
fun ConnectionSwitchItem(
    modifier: Modifier,
    connector: AgentPluginConnectionView,
    enabled: Boolean,
    canToggle: Boolean,
    isLoading: Boolean,
    isDisabled: Boolean,
    onConnect: Function1<AgentPluginConnectionView, Unit>,
    onDisconnect: Function2<AgentPluginConnectionView, Boolean, Unit>
) {
    RoundedContainer(
        modifier = modifier,
        isFirst = enabled,
        isLast = canToggle
    ) {
        ConnectionSwitchContent(
            connector = connector,
            canToggle = canToggle,
            onSwitchChange = onConnect,
            isSwitchChecked = isDisabled,
            isSwitchEnabled = isLoading,
            onSwitchToggle = onDisconnect
        )
    }
}

/**
 * Partitions connectors on their connected flag, so each connector lands in exactly one group and
 * keeps its input order. For [A connected, B, C connected] the builder gets connected [A, C] and
 * available [B]. isBusy is passed on as the switch-change callback.
 */
@Composable
fun ConnectedAndAvailableList(
    connectors: List<AgentPluginConnectionView>,
    pendingIds: Set<String>,
    isBusy: Function1<AgentPluginConnectionView, Unit>,
    onConnectionChange: Function2<AgentPluginConnectionView, Boolean, Unit>
) {
    val connected = connectors.filter { it.connected }
    val available = connectors.filter { !it.connected }
    val contentPadding = Modifier
        .fillMaxWidth()
        .fillMaxHeight(1f)
        .padding(start = 16.dp, end = 16.dp)
    // The builder's result is used directly as the LazyColumn's content, so it has to be a
    // LazyListScope extension lambda. The 16 dp side padding surrounds all sections.
    LazyColumn(
        modifier = contentPadding,
        content = AppListSectionsBuilder(
            connectedApps = connected,
            availableApps = available,
            pendingIds = pendingIds,
            onSwitchChange = isBusy,
            onSwitchToggle = onConnectionChange
        )
    )
}

/**
 * Fills all available space and centers a 24 dp progress indicator drawn with a 2 dp stroke.
 */
@Composable
fun SectionSpacer() {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(1f),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(R.color.primary_base),
            strokeWidth = 2.dp
        )
    }
}

/**
 * Centers a message in the available space. The second, clickable line appears only when
 * onActionClick is non-null, so a null callback gives a plain message with no tappable area.
 */
@Composable
fun TitledActionRow(
    message: String,
    onActionClick: Function0<Unit>? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(1f)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            color = colorResource(R.color.primary_base),
            fontSize = 14.sp
        )
        if (onActionClick != null) {
            Spacer(modifier = Modifier.height(8.dp))
            // Clipping to CircleShape before clickable keeps the press ripple inside a pill shape.
            // Padding after clickable makes the padded area part of the touch target.
            Text(
                text = stringResource(R.string.mcpConnectionSubtitle),
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onActionClick() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = colorResource(R.color.colorPrimaryDark),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Places whatever CountSelectorContent emits in a FlowRow, so entries that do not fit the width
 * wrap onto new lines, spaced 12 dp apart horizontally and 8 dp between lines.
 */
@Composable
fun CountSelector(
    selectedCount: Int,
    onCountSelect: Function1<Int, Unit>
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = { CountSelectorContent(selectedCount, onCountSelect) }
    )
}

@Composable
fun RoundedContainer(
    modifier: Modifier,
    isFirst: Boolean,
    isLast: Boolean,
    content: @Composable () -> Unit
) {
    // Only the top corners round for the first item, only the bottom ones for the last
    val radius = ColorPalette.dimens.third
    // Worked cases: isFirst true and isLast false round only topStart and topEnd. Both true round
    // all four corners. Both false give a plain rectangle.
    val cornerShape = RoundedCornerShape(
        topStart = if (isFirst) radius else 0.dp,
        topEnd = if (isFirst) radius else 0.dp,
        bottomStart = if (isLast) radius else 0.dp,
        bottomEnd = if (isLast) radius else 0.dp
    )
    // clip comes before background so the gray fill is painted inside the rounded shape rather
    // than as a full rectangle.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(cornerShape)
            .background(colorResource(R.color.gray_background)),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * Loads iconUrl through Coil and observes the painter's state, so the box recomposes when loading
 * finishes or fails. The letter replaces the image only for a blank URL or an Error state, so
 * while a load is in progress the Image is shown.
 */
@Composable
fun AppIconWithFallback(appName: String, iconUrl: String) {
    val painter = rememberAsyncImagePainter(model = iconUrl)
    val state by painter.state.collectAsState()
    val showTextFallback = iconUrl.isBlank() || state is AsyncImagePainter.State.Error
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(ColorPalette.dimens.iconShape)
            .background(colorResource(R.color.gray_background)),
        contentAlignment = Alignment.Center
    ) {
        if (showTextFallback) {
            Text(
                text = appName.trim().take(1).uppercase(),
                color = colorResource(R.color.primary_base),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        } else {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * One row of icon, bold title, one-line subtitle and a caller-supplied trailing slot, with an
 * optional divider beneath. packageName is handed to AppIconWithFallback as the icon URL, so a
 * blank or failing value shows the label's first letter.
 */
@Composable
fun AppInfoRow(
    label: String,
    subtitle: String,
    packageName: String,
    includeBottomBorder: Boolean,
    onClick: Function0<Unit>?,
    trailing: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 76.dp)
                .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIconWithFallback(label, packageName)
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column all the width left after the 48 dp icon, the 8 dp
            // gap and the trailing content, which pushes the trailing slot to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    color = colorResource(R.color.primary_base),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            trailing()
        }
        if (includeBottomBorder) {
            HorizontalDivider()
        }
    }
}

/**
 * Wraps DeviceConnectionContent in a RoundedContainer where enabled rounds the top corners and
 * isDisabled rounds the bottom ones. isDisabled also reaches the content as isLoading, while
 * isLoading reaches it as isLoadingProp.
 */
@Composable
fun DeviceConnectionItem(
    modifier: Modifier,
    connection: McpCustomConnector,
    enabled: Boolean,
    isDisabled: Boolean,
    isLoading: Boolean,
    onConnect: Function1<McpCustomConnector, Unit>,
    onDisconnect: Function2<McpCustomConnector, Boolean, Unit>
) {
    RoundedContainer(
        modifier = modifier,
        isFirst = enabled,
        isLast = isDisabled
    ) {
        DeviceConnectionContent(
            connection = connection,
            isLoading = isDisabled,
            onConnect = onConnect,
            onDisconnect = onDisconnect,
            isLoadingProp = isLoading
        )
    }
}

/**
 * A vertically scrollable, centered prompt of icon, title, body and a full-width action that calls
 * onConnect. Scrolling lets the fixed spacers and text remain reachable when the height is short.
 */
@Composable
fun ConnectPromptScreen(onConnect: Function0<Unit>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(1f)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(56.dp))
        Icon(
            painter = painterResource(R.drawable.ic_connect_prompt),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = colorResource(R.color.prompt_icon_tint)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.connect_prompt_title),
            color = colorResource(R.color.colorPrimaryDark),
            fontSize = 17.sp,
            fontWeight = FontWeight.ExtraBold
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.connect_prompt_body),
            color = colorResource(R.color.primary_base),
            fontSize = 13.sp
        )
        Spacer(modifier = Modifier.height(48.dp))
        // The action is styled text. The order clip, background, clickable, padding makes the dark
        // fill and the ripple share the 24 dp rounded shape and makes the 16 dp padding tappable.
        // The label stays on one line with an ellipsis.
        Text(
            text = stringResource(R.string.connect_prompt_action),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(colorResource(R.color.colorPrimaryDark))
                .clickable { onConnect() }
                .padding(16.dp),
            color = colorResource(R.color.real_color),
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The footer (ConnectionFooter, ConnectionFooterStyle) stands nowhere, and no line says what it shows.
//w     ConnectionFooter(ConnectionFooterStyle)
    }
}

/**
 * Splits connections on connectionStatus: only the value 1 counts as connected, and any other
 * value goes to the available group. Statuses [1, 0, 2] therefore give one connected item and two
 * available items, in their original order.
 */
@Composable
fun DeviceConnectionList(
    connections: List<McpCustomConnector>,
    pendingIds: Set<Long>,
    onSwitchChange: Function1<McpCustomConnector, Unit>,
    onSwitchToggle: Function2<McpCustomConnector, Boolean, Unit>
) {
    val connected = connections.filter { it.connectionStatus == 1 }
    val available = connections.filter { it.connectionStatus != 1 }
    val contentPadding = Modifier
        .fillMaxWidth()
        .fillMaxHeight(1f)
        .padding(start = 16.dp, end = 16.dp)
    LazyColumn(
        modifier = contentPadding,
        content = DeviceSectionsBuilder(
            connectedDevices = connected,
            availableDevices = available,
            pendingIds = pendingIds,
            onSwitchChange = onSwitchChange,
            onSwitchToggle = onSwitchToggle
        )
    )
}

/**
 * Collects both flows here and passes the State holders, not their values, to
 * ConnectorListContent, so the reads happen inside the animated page. onLoginClick serves both as
 * the top bar action and as the retry handler.
 */
@Composable
fun ConnectAppsScreen(
    viewModel: ConnectAppsViewModel,
    onBackClick: Function0<Unit>,
    selectedTabIndex: Int,
    onTabChange: Function1<Int, Unit>,
    onLoginClick: Function0<Unit>,
    onConnectorClick: Function1<AgentPluginConnectionView, Unit>,
    onSwitchToggle: Function1<McpCustomConnector, Unit>
) {
    val appsState = viewModel.appsState.collectAsState()
    val mcpsState = viewModel.mcpsState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.card_color))
    ) {
        SettingsTopBar(
            title = stringResource(R.string.connect_apps_title),
            onBack = onBackClick,
            actions = { ConnectAppsLoginAction(onLoginClick) }
        )
        CountSelector(selectedTabIndex, onTabChange)
        // Keyed on selectedTabIndex, so a tab change fades the old page out while the new one
        // fades in. weight(1f) gives the page the height left under the top bar and the selector.
        AnimatedContent(
            targetState = selectedTabIndex,
            modifier = Modifier.weight(1f),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "connect_apps_tab_content"
        ) { tab ->
            ConnectorListContent(
                page = tab,
                viewModel = viewModel,
                onRetry = onLoginClick,
                onAppClick = onConnectorClick,
                onMcpClick = onSwitchToggle,
                appsState = appsState,
                mcpState = mcpsState
            )
        }
    }
}

/**
 * Bottom-start alignment inside a box at least 48 dp tall keeps the title at the lower edge and
 * puts any extra height above it. Long titles are cut to one line with an ellipsis.
 */
@Composable
fun SectionHeader(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        contentAlignment = Alignment.BottomStart
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(8.dp),
            color = colorResource(R.color.colorPrimaryDark),
            fontSize = 13.sp,
            fontWeight = FontWeight.Black,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
