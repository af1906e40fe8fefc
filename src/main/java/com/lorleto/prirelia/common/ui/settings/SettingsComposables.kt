/*
 * Renders the settings detail screen for a single MCP server, along with the small row and notice
 * pieces it reuses. McpTokenListState chooses the top bar title and actions from the
 * ConnectorSelectionState. It then shows a spinner, a tap-to-retry message or McpServerCard.
 * McpServerCard derives one isConnected flag from the server status and the action state. That
 * flag drives the status dot, the status text, which main button appears, the tools title and
 * whether tool rows are listed. McpProviderIcon, LabeledValueRow, CodeDescriptionRow and
 * SettingsInfoItem hold no state and are fed directly by the card.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.lorleto.prirelia.common.R
import java.util.Locale
import unnamed.AgentTool
import unnamed.AppTheme
import unnamed.McpServer
import unnamed.SettingsCard
import unnamed.SettingsSectionTitle
import unnamed.SettingsTopBar

// Shared UI fragments used across the settings flows.

// A tinted two-line notice block; highlight picks the accent color of the title and tint.
@Composable
fun SettingsInfoItem(
    label: String,
    value: String,
    highlight: Boolean
) {
    // The chosen color tints both the title text and, at 8% alpha, the block background, so a
    // highlighted notice gets a stronger wash than a muted one.
    val labelColor = if (highlight) {
        colorResource(id = R.color.settings_text_primary)
    } else {
        colorResource(id = R.color.settings_text_muted)
    }
    // Modifier order matters here: the top padding sits outside the clip and background as a gap,
    // while the final 16dp padding is applied after the background so it falls inside the tinted
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clip(AppTheme.shapes.medium)
            .background(labelColor.copy(alpha = 0.08f))
            .padding(16.dp)
    ) {
        Text(
            text = label,
            color = labelColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(6.dp))
        // The body text uses the secondary color whatever highlight is, so only the title and the
        // tint change between the two modes.
        Text(
            text = value,
            color = colorResource(id = R.color.settings_text_secondary),
            fontSize = 13.sp
        )
    }
}

// Server header with status and actions, followed by the details and tools sections.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun McpServerCard(
    modifier: Modifier,
    state: ConnectorSelectionState.Content,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onRetry: () -> Unit
) {
    val server = state.server
    val actionState = state.actionState
    // Connection status 1 means connected, unless the last action failed or the server is unavailable.
    val isConnected = server.connectionStatus == 1 &&
        actionState !is ServerActionState.Failed &&
        actionState !is ServerActionState.Unavailable

    // The whole card scrolls vertically, so its caller must give it a bounded height;
    // McpTokenListState does this by passing weight(1f).
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            McpProviderIcon(server)
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives this column whatever width is left beside the 96dp icon, and its
            // 96dp minimum height equals the icon size.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 96.dp)
            ) {
                // Long server names are cut to one line and end in an ellipsis.
                Text(
                    text = server.name,
                    color = colorResource(id = R.color.settings_text_title),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(
                                colorResource(
                                    id = if (isConnected) R.color.settings_status_connected else R.color.settings_text_secondary
                                )
                            )
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Status text follows a fixed order: connected with a tool count, then error
                    // if the last action failed, otherwise disconnected. For example,
                    // connectionStatus 1 with a Failed action shows the error text, and
                    // Unavailable shows disconnected.
                    val statusText = if (isConnected) {
                        stringResource(R.string.mcp_status_connected_tools, server.tools.size)
                    } else if (actionState is ServerActionState.Failed) {
                        stringResource(R.string.mcp_status_error)
                    } else {
                        stringResource(R.string.mcp_status_disconnected)
                    }
                    Text(
                        text = statusText,
                        color = colorResource(id = R.color.settings_text_secondary),
                        fontSize = 13.sp
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // FlowRow wraps the buttons onto a new line when the row is too narrow to fit them
                // side by side.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Exactly one of these two buttons appears: an outlined disconnect calling
                    // onDismiss when connected, otherwise a filled connect calling onClick. The
                    // reconnect button next to it is always shown.
                    if (isConnected) {
                        OutlinedButton(onClick = onDismiss) {
                            Text(text = stringResource(R.string.mcp_action_disconnect))
                        }
                    } else {
                        Button(onClick = onClick) {
                            Text(text = stringResource(R.string.mcp_action_connect))
                        }
                    }
                    OutlinedButton(onClick = onRetry) {
                        Text(text = stringResource(R.string.mcp_action_reconnect))
                    }
                }
            }
        }
        // A Failed action adds a highlighted notice whose body comes from the message resource the
        // failure carries. Unavailable adds a muted notice with fixed text, and every other action
        // state adds nothing.
        when (actionState) {
            is ServerActionState.Failed -> SettingsInfoItem(
                label = stringResource(R.string.mcp_status_error),
                value = stringResource(actionState.messageRes),
                highlight = true
            )
            is ServerActionState.Unavailable -> SettingsInfoItem(
                label = stringResource(R.string.mcp_unavailable_title),
                value = stringResource(R.string.mcp_unavailable_message),
                highlight = false
            )
            else -> Unit
        }
        SettingsSectionTitle(stringResource(R.string.mcp_section_details))
        SettingsCard {
            LabeledValueRow(
                label = stringResource(R.string.mcp_field_name),
                value = server.name
            )
        }
        // The count appears only when connected; for three tools the count-format string receives
        // 3. When disconnected the plain title is used even if server.tools is not empty.
        val toolsTitle = if (isConnected) {
            stringResource(R.string.mcp_section_tools_count, server.tools.size)
        } else {
            stringResource(R.string.mcp_section_tools)
        }
        SettingsSectionTitle(toolsTitle)
        // The tools card is always drawn but stays empty while disconnected.
        SettingsCard {
            if (isConnected) {
                server.tools.forEach { tool ->
                    CodeDescriptionRow(tool)
                }
            }
        }
        // The fixed spacer plus the navigation-bar inset spacer let the last section scroll clear
        // of the system navigation bar.
        Spacer(modifier = Modifier.height(24.dp))
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}

// Resolve an icon URL first, then fall back to provider initials.
@Composable
fun McpProviderIcon(
    server: McpServer
) {
    // The painter is created before the decision is made, and its state is collected as Compose
    // state, so a load error recomposes the box into initials.
    val painter = rememberAsyncImagePainter(server.iconUrl ?: "")
    val painterState by painter.state.collectAsState()
    val iconUrl = server.iconUrl
    // Initials are shown when the URL is null or blank, or when the painter reports Error; while
    // loading or after success the Image is shown.
    val showInitials = iconUrl == null || iconUrl.isBlank() || painterState is AsyncImagePainter.State.Error
    Box(
        modifier = Modifier
            .size(96.dp)
            .clip(AppTheme.shapes.large)
            .background(colorResource(id = R.color.settings_icon_background))
            .border(1.dp, Color.Black.copy(alpha = 0.06f), AppTheme.shapes.large),
        contentAlignment = Alignment.Center
    ) {
        if (showInitials) {
            // Shows the first character of the trimmed name, so " acme " becomes "A". Locale.ROOT
            // keeps the upper-casing the same on every device locale.
            Text(
                text = server.name.trim().take(1).uppercase(Locale.ROOT),
                color = colorResource(id = R.color.settings_text_secondary),
                fontSize = 36.sp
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

// Screen scaffold: top bar followed by the loading, error or content state.
@Composable
fun McpTokenListState(
    selectionState: ConnectorSelectionState,
    onRetry: () -> Unit,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onSelect: (McpServer) -> Unit,
    onDelete: (McpServer) -> Unit,
    onRefresh: (McpServer) -> Unit
) {
    // server is null for the Loading and Error states, so the title falls back to the generic
    // server title string.
    val server = (selectionState as? ConnectorSelectionState.Content)?.server
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.settings_background))
    ) {
        val title = server?.name ?: stringResource(R.string.mcp_server_title)
        // Refresh and Delete appear only in the Content state, and each passes the currently shown
        // server to its callback.
        SettingsTopBar(title, onRetry) {
            if (selectionState is ConnectorSelectionState.Content && server != null) {
                IconButton(onClick = { onRefresh(server) }) {
                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                }
                IconButton(onClick = { onDelete(server) }) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
        // Loading and Error each fill the remaining height with weight(1f) and center their
        // content in it.
        when (selectionState) {
            ConnectorSelectionState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = colorResource(id = R.color.settings_text_secondary)
                    )
                }
            }
            ConnectorSelectionState.Error -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The whole message is tappable and calls onClick.
                    Text(
                        text = stringResource(R.string.mcp_load_failed_retry),
                        modifier = Modifier.clickable(onClick = onClick),
                        color = colorResource(id = R.color.settings_text_secondary)
                    )
                }
            }
            is ConnectorSelectionState.Content -> {
                // The card's connect button calls onDismiss, its disconnect button calls
                // onConfirm, and reconnect calls onSelect with the shown server.
                McpServerCard(
                    modifier = Modifier.weight(1f),
                    state = selectionState,
                    onClick = onDismiss,
                    onDismiss = onConfirm,
                    onRetry = { onSelect(selectionState.server) }
                )
            }
        }
    }
}

@Composable
fun LabeledValueRow(
    label: String,
    value: String
) {
    // Rows are at least 52dp tall, and the weighted spacer pushes the value text to the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 52.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = colorResource(id = R.color.settings_text_secondary),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            color = colorResource(id = R.color.settings_text_muted),
            fontSize = 14.sp
        )
    }
}

@Composable
fun CodeDescriptionRow(
    tool: AgentTool
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // A tool whose code is empty or whitespace is shown under its name instead.
        Text(
            text = tool.code.ifBlank { tool.name },
            color = colorResource(id = R.color.settings_text_muted),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        // A blank description is skipped along with its spacer; a non-blank one is limited to two
        // lines with an ellipsis.
        tool.description.takeIf { it.isNotBlank() }?.let { description ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                color = colorResource(id = R.color.settings_text_secondary),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
