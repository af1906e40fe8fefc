/*
 * Renders the detail screen for one connector in Compose and sends each user action out as a
 * callback. ConnectorContent collects the view model's state and shows a spinner for Loading, a
 * retry screen for Idle, or ConnectorCard for Content, wiring each card callback to one view model
 * call. ConnectorCard shows a header with a connect/disconnect button, the description, an
 * optional error, one switch per tool and an enable-all toggle. It also hosts the credential
 * bottom sheet through a local flag. No composable here edits connector data; switches and labels
 * only reflect the next state the view model emits.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import java.util.Locale
import com.lorleto.prirelia.R

/**
 * Reads everything it shows from state.data and the refreshing/updating flags, and reports clicks
 * through the callbacks. The only state it owns is whether the credential sheet is open.
 */
@Composable
fun ConnectorCard(
    state: ConnectAppUiState.Content,
    onBack: () -> Unit,
    onConnect: (AgentPluginConnectionView) -> Unit,
    onDisconnect: () -> Unit,
    onSaveCredentials: (Map<String, String>) -> Unit,
    onToolToggle: (tool: AgentTool, enabled: Boolean) -> Unit,
    onAllToolsToggle: (enabled: Boolean) -> Unit,
) {
    val connector = state.data
    // Null account becomes an empty string, and padding spaces are trimmed, so a whitespace-only
    // account counts as empty and the status line is hidden.
    val connectedStatus = connector.externalAccount?.trim() ?: ""
    // The button's colours swap with the connection: connected uses an accent background with
    // ArkColor10 text, disconnected uses ArkColor14 with accent text. Both colours fade over the
    // same 200 ms tween so they stay in step.
    val buttonBackground by animateColorAsState(
        targetValue = if (connector.connected) colorResource(R.color.accent) else colorResource(R.color.ArkColor14),
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
        label = "connector_connection_button_background"
    )
    val buttonTextColor by animateColorAsState(
        targetValue = if (connector.connected) colorResource(R.color.ArkColor10) else colorResource(R.color.accent),
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
        label = "connector_connection_button_text_color"
    )
    // Keyed on provider and connected, so the flag resets to closed whenever another connector is
    // shown or the connection state flips. A sheet left open therefore closes once the connector
    // reports connected.
    var showCredentialForm by remember(connector.provider, connector.connected) { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.page_background))) {
        SettingsTopBar(title = connector.name, onBack = onBack)
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ConnectorIcon(connector = connector)
                    Spacer(modifier = Modifier.width(16.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = connector.name,
                            color = colorResource(R.color.ArkColor07),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        if (connector.connected && connectedStatus.isNotEmpty()) {
                            Text(
                                text = connectedStatus,
                                color = colorResource(R.color.ArkColor16),
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // Clicks are enabled only when disconnecting is possible or the type is
                        // one of the two handled connect flows. For example, connected=false with
                        // connectType "api" gives false, so the button is dimmed to 50% alpha and
                        // ignores clicks.
                        val canConnect = connector.connected ||
                            connector.connectType == "oauth" ||
                            connector.connectType == "credential"
                        // Modifier order matters. The minimum interactive size is applied first so
                        // the touch target is at least the Material minimum. Clipping comes before
                        // the background so the colour is rounded. Clickable comes before padding
                        // so the padded area is clickable too. Clicks are also blocked while the
                        // view model is refreshing or updating.
                        Box(
                            modifier = Modifier
                                .minimumInteractiveComponentSize()
                                .animateContentSize(tween(durationMillis = 200, easing = FastOutSlowInEasing))
                                .clip(RoundedCornerShape(15.dp))
                                .background(buttonBackground)
                                .clickable(enabled = !state.isRefreshing && !state.isUpdating && canConnect) {
                                    // Branch order gives disconnect priority, so a connected
                                    // credential connector disconnects instead of reopening the
                                    // form. The credential case only opens the local sheet, and
                                    // the view model is reached later through onSaveCredentials.
                                    // Every other connectable type, in practice "oauth", goes
                                    // straight to onConnect.
                                    if (connector.connected) {
                                        onDisconnect()
                                    } else if (connector.connectType == "credential") {
                                        showCredentialForm = true
                                    } else {
                                        onConnect(connector)
                                    }
                                }
                                .alpha(if (canConnect) 1f else 0.5f)
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Cross-fades between a 16 dp spinner and the label while isUpdating
                            // is true. The spinner reuses the animated text colour so it stays
                            // readable on either background.
                            AnimatedContent(
                                targetState = state.isUpdating,
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                                label = "connector_connection_button_text"
                            ) { connecting ->
                                if (connecting) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(16.dp),
                                        color = buttonTextColor,
                                        strokeWidth = 2.dp
                                    )
                                } else {
                                    Text(
                                        text = if (connector.connected) {
                                            stringResource(R.string.lx_action_disconnect)
                                        } else {
                                            stringResource(R.string.lx_action_connect)
                                        },
                                        color = buttonTextColor
                                    )
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(28.dp))
                Text(
                    text = connector.description,
                    color = colorResource(R.color.ArkColor16),
                    fontSize = 15.sp,
                    lineHeight = 20.sp
                )
            }

            // The error card appears only when the state carries a string resource id; it is
            // resolved here, so the message follows the current locale.
            state.errorRes?.let { messageRes ->
                Spacer(modifier = Modifier.height(16.dp))
                SettingsCard {
                    Text(text = stringResource(messageRes), color = colorResource(R.color.ArkColor16), fontSize = 12.sp)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.lx_app_perm_title),
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
                color = colorResource(R.color.ArkColor15),
                fontSize = 15.sp,
                fontWeight = FontWeight.Black
            )
            SettingsCard {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Each switch shows tool.enabled from state and forwards the requested value
                    // with its tool. Switches are disabled while refreshing but still respond
                    // while isUpdating is true.
                    connector.tools.forEach { tool ->
                        ToolRow(
                            tool = tool,
                            enabled = !state.isRefreshing,
                            onToggle = { enabled -> onToolToggle(tool, enabled) }
                        )
                    }
                }
            }

            // The bulk toggle appears only for a connected connector that has at least one tool.
            if (connector.connected && connector.tools.isNotEmpty()) {
                Spacer(modifier = Modifier.height(20.dp))
                // Offers "enable all" while at least one tool is still disabled
                val hasDisabledTool = connector.tools.any { !it.enabled }
                // Checked means every tool is enabled. With three tools and one off, the toggle
                // shows unchecked, and flipping it calls onAllToolsToggle(true).
                ToggleSetting(
                    checked = !hasDisabledTool,
                    enabled = !state.isRefreshing,
                    onCheckedChange = onAllToolsToggle
                )
            }

            Spacer(modifier = Modifier.height(36.dp))
            // A zero-height spacer padded by the navigation-bar inset, so the last card can scroll
            // clear of the system bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }

    // Composed on every pass outside the scrolling column; visibility comes only from
    // showCredentialForm. Save closes the sheet before forwarding the values, and cancel or
    // dismiss just closes it.
    CredentialForm(
        enabled = showCredentialForm,
        connector = connector,
        onCancel = { showCredentialForm = false },
        onSave = { credentials ->
            showCredentialForm = false
            onSaveCredentials(credentials)
        }
    )
}

/**
 * Shows the connector image in a 96 dp tile, with the name's first letter as a fallback.
 */
@Composable
fun ConnectorIcon(connector: AgentPluginConnectionView) {
    // The painter's load state is collected so the fallback can react when loading fails, not only
    // when the URL is blank.
    val imageLoader = rememberAsyncImagePainter(connector.icon)
    val imageState by imageLoader.state.collectAsState()
    val shouldShowFallback = connector.icon.isBlank() || imageState is AsyncImagePainter.State.Error

    Box(
        modifier = Modifier
            .size(96.dp)
            .clip(AppTheme.shapes.icon)
            .background(colorResource(R.color.icon_background))
            .border(1.dp, Color.Black.copy(alpha = 0.06f), AppTheme.shapes.icon),
        contentAlignment = Alignment.Center
    ) {
        if (shouldShowFallback) {
            // Takes the first character after trimming, upper-cased with the root locale so the
            // result does not depend on the device language. For example, " slack" gives "S", and
            // an empty name gives an empty text.
            val fallbackText = connector.name.trim().take(1).uppercase(Locale.ROOT)
            Text(text = fallbackText, color = colorResource(R.color.ArkColor16), fontSize = 36.sp)
        }
        // The Image is composed in every case and stacked above the fallback letter in the same
        // Box.
        Image(
            painter = imageLoader,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * One tool row: the name and description take the free width, with a switch at the end. The switch
 * position follows tool.enabled, not local state, so it moves only when new state arrives.
 */
@Composable
fun ToolRow(
    tool: AgentTool,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = tool.name,
                color = colorResource(R.color.ArkColor14),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = tool.description, color = colorResource(R.color.ArkColor16), fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.width(16.dp))
        Switch(checked = tool.enabled, onCheckedChange = onToggle, enabled = enabled)
    }
}

@Composable
fun CredentialForm(
    enabled: Boolean,
    connector: AgentPluginConnectionView,
    onCancel: () -> Unit,
    onSave: (Map<String, String>) -> Unit,
) {
    // credentialForm may be null, and then the default button labels are used.
    val fields = connector.credentialFields
    val form = connector.credentialForm
    // Keyed on the field list, so a new list rebuilds the map with every code set to "". Typed
    // text is dropped only then. Because the sheet stays composed while closed, values survive
    // cancel and reopen.
    val values = remember(fields) {
        mutableStateMapOf<String, String>().apply { fields.forEach { field -> this[field.code] = "" } }
    }

    val requiredFields = fields.filter { it.required }
    // A required field filled only with spaces counts as empty. With no required fields, all() on
    // an empty list is true, so saving is always allowed.
    val isValid = requiredFields.all { field -> !values[field.code].isNullOrBlank() }

    AppBottomSheet(show = enabled, fullScreen = false, dismissible = true, onDismiss = onCancel) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Inputs appear in the order of credentialFields. Each edit writes into the state map
            // under the field code, which recomposes and re-checks isValid.
            fields.forEach { field ->
                CredentialFieldInput(
                    field = field,
                    value = values[field.code] ?: "",
                    onValueChange = { newValue -> values[field.code] = newValue }
                )
            }

            Row(horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onCancel) {
                    Text(form?.cancelText ?: stringResource(R.string.cancel))
                }
                Button(
                    onClick = { onSave(values.toMap()) },
                    enabled = isValid
                ) {
                    Text(form?.submitText ?: stringResource(R.string.connect_apps_credentials_save))
                }
            }
        }
    }
}

/**
 * Label, single-line input and optional helper text for one credential field.
 */
@Composable
fun CredentialFieldInput(
    field: CredentialField,
    value: String,
    onValueChange: (String) -> Unit
) {
    // A blank label falls back to the field code, so the input always has a caption.
    Text(
        text = field.label.ifBlank { field.code },
        color = colorResource(R.color.ArkColor16),
        fontSize = AppTheme.dimens.fontSizeSmall
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Fixed at 56 dp and single line. Characters are masked only when the field type is exactly
    // "password"; any other type shows plain text.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(AppTheme.shapes.input)
            .border(1.dp, colorResource(R.color.ArkColor18), AppTheme.shapes.input),
        placeholder = {
            Text(text = field.placeholder.orEmpty(), color = colorResource(R.color.ArkColor16))
        },
        visualTransformation = if (field.type == "password") PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
        colors = fieldColors(
            colorResource(R.color.ArkColor14),
            Color.Transparent,
            colorResource(R.color.ArkColor14),
            Color.Transparent,
            Color.Transparent,
            colorResource(R.color.ArkColor16)
        )
    )
    // Helper text and its spacer are added only when the text is present and not blank.
    field.helperText?.takeIf { it.isNotBlank() }?.let {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = it,
            color = colorResource(R.color.ArkColor16),
            fontSize = AppTheme.dimens.fontSizeSmall,
            lineHeight = 20.sp
        )
    }
}

/**
 * Status text and colour follow checked: ArkColor08 with the enable string when on, ArkColor10
 * with the disable string when off.
 */
@Composable
fun ToggleSetting(checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val statusText = if (checked) stringResource(R.string.lx_app_perm_enable) else stringResource(R.string.lx_app_perm_disable)
    val statusColor = if (checked) colorResource(R.color.ArkColor08) else colorResource(R.color.ArkColor10)

    SettingsCard {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = statusText, color = statusColor)
            Spacer(modifier = Modifier.width(8.dp))
            Switch(checked = checked, enabled = enabled, onCheckedChange = onCheckedChange)
        }
    }
}

/**
 * Shown for the Idle state. Only the retry text is clickable, and it calls onRetry.
 */
@Composable
fun ErrorWithRetry(onBack: () -> Unit, onRetry: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.page_background))) {
        SettingsTopBar(title = stringResource(R.string.lx_action_connect_app_title), onBack = onBack)
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.lx_base_retry),
                modifier = Modifier.clickable(onClick = onRetry),
                color = colorResource(R.color.ArkColor16)
            )
        }
    }
}

/**
 * Keeps the same top bar as the other states so back navigation works while loading.
 */
@Composable
fun LoadingState(onBack: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.page_background))) {
        SettingsTopBar(title = stringResource(R.string.lx_action_connect_app_title), onBack = onBack)
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * Common content wrapper for connector screens
 */
@Composable
fun ConnectorContent(
    viewModel: ConnectAppDetailViewModel,
    onBack: () -> Unit
) {
    // collectAsState recomposes on each emission. Because uiState is a delegated property, Kotlin
    // cannot smart-cast it, hence the explicit cast in the Content branch.
    val uiState by viewModel.state.collectAsState()

    when (uiState) {
        is ConnectAppUiState.Loading -> {
            LoadingState(onBack = onBack)
        }
        is ConnectAppUiState.Idle -> {
            ErrorWithRetry(
                onBack = onBack,
                onRetry = { viewModel.refresh(false) }
            )
        }
        is ConnectAppUiState.Content -> {
            // Each callback forwards straight to one view model method. The card's own state
            // changes only through the next emitted Content.
            ConnectorCard(
                state = uiState as ConnectAppUiState.Content,
                onBack = onBack,
                onConnect = { connector -> viewModel.connect(connector) },
                onDisconnect = { viewModel.disconnect() },
                onSaveCredentials = { credentials -> viewModel.saveCredentials(credentials) },
                onToolToggle = { tool, enabled -> viewModel.setToolPermission(tool, enabled) },
                onAllToolsToggle = { enabled -> viewModel.setAllToolPermissions(enabled) }
            )
        }
    }
}
