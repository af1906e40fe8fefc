/*
 * Runs a device-pairing page as a small state machine. reduceDeviceCardState maps the current
 * DevicePairingCardState and an event to a new state plus an effect (start scan, stop scan or
 * connect), and applyDeviceCardUpdate stores that state and then runs the effect through caller
 * callbacks. DevicePairingScreen keeps the card state and a connect-attempt counter in remembered
 * MutableStates and routes every change through its local dispatch, including scan results and
 * connection outcomes fed in by LaunchedEffects. DeviceConnectSheet picks the bottom-sheet content
 * by status, and each sheet composable only turns clicks into events, so the caller owns scanning
 * and connecting.
 */
@file:JvmName("DevicePairingScreens")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shows the sheet for every status except Closed and Searching, and picks its content from the
 * status. While Connecting, back press, outside taps and any dismiss request are all ignored, so
 * the user cannot leave before the connection result moves the state on. The selected device is
 * found by comparing addresses without case, and it is null when there is no selection or the
 * selection is no longer in the list; content then falls back to a default name or an inert
 * connect button.
 */
@Composable
fun DeviceConnectSheet(
    state: DevicePairingCardState,
    onRestartSearch: () -> Unit,
    onRefresh: () -> Unit,
    onSelectDevice: (String) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Corners are given as top-start, top-end, bottom-end, bottom-start, so the top is rounded by
    // 32dp and the bottom by 56dp.
    val sheetShape = RoundedCornerShape(32.dp, 32.dp, 56.dp, 56.dp)
    val status = state.status
    BottomSheetDialog(
        visible = status != DevicePairingStatus.Closed && status != DevicePairingStatus.Searching,
        dismissOnBackPress = status != DevicePairingStatus.Connecting,
        dismissOnClickOutside = status != DevicePairingStatus.Connecting,
        onDismissRequest = {
            if (state.status != DevicePairingStatus.Connecting) {
                onDismiss()
            }
        },
    ) {
        // Taps on the sheet area go to a tap detector that does nothing, so they are taken up
        // inside the sheet rather than by layers under it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(sheetShape)
                .pointerInput(Unit, PointerClickHandler),
        ) {
            // equals with a null selectedAddress returns false, so no selection yields null rather
            // than an arbitrary device.
            val selectedDevice = state.devices.firstOrNull {
                it.rawMac.equals(state.selectedAddress, ignoreCase = true)
            }
            when (state.status) {
                // One device offers search-again and connect buttons; the same layout with
                // isConnecting true replaces them with a spinner.
                DevicePairingStatus.OneDevice ->
                    SingleDeviceContent(selectedDevice, false, onRestartSearch, onSelectDevice)
                DevicePairingStatus.Connecting ->
                    SingleDeviceContent(selectedDevice, true, onRestartSearch, onSelectDevice)
                DevicePairingStatus.Multiple ->
                    DeviceSearchResults(state.devices, onDismiss, onSelectDevice)
                DevicePairingStatus.Empty ->
                    NoDevicesFoundContent(onRefresh, onDismiss)
                // A null error message becomes empty, which ConnectionFailedContent treats as
                // having no details to show.
                DevicePairingStatus.Failed ->
                    ConnectionFailedContent(selectedDevice, state.errorMessage.orEmpty(), onRetry, onDismiss)
                // The sheet is hidden in these statuses, so nothing is drawn.
                DevicePairingStatus.Closed, DevicePairingStatus.Searching -> Unit
            }
        }
    }
}

/**
 * Full-screen pairing page that owns the card state machine. Scan results, connection state and
 * connection error come in as parameters and are turned into events by LaunchedEffects; user
 * actions become events through dispatch. Nothing opens until the caller runs the callback handed
 * to onRequestPermissions, which dispatches Open. The main button at the bottom takes clicks only
 * while the card is Closed.
 */
@Composable
fun DevicePairingScreen(
    devices: ArrayList<CardConnectDevice>,
    connectionState: ConnectionState,
    connectionError: String,
    onBack: () -> Unit,
    onRequestPermissions: (() -> Unit) -> Unit,
    onStartScan: () -> Unit,
    onStopScan: () -> Unit,
    onConnect: (String) -> Unit,
) {
    // Starts from the same default state that the Close event produces.
    val cardState = remember { mutableStateOf(DevicePairingCardState()) }
    // Counts connect effects; applyDeviceCardUpdate replaces it with attempt + 1 on each Connect,
    // along with the error text and connected flag current at that moment.
    val attemptState = remember { mutableStateOf(ConnectAttempt()) }

    // Runs an event through the reducer and applies the resulting state and effect.
    fun dispatch(event: DevicePairingCardEvent) {
        // The reducer reads cardState.value at call time, so events dispatched one after another
        // each see the state the previous one stored. connectionError and connectionState are the
        // values from the composition that created this dispatch.
        applyDeviceCardUpdate(
            connectionError,
            connectionState,
            onStartScan,
            onStopScan,
            onConnect,
            attemptState,
            cardState,
            reduceDeviceCardState(cardState.value, event),
        )
    }

    // Compose compares keys with equals, so a new list with different content restarts this
    // effect, while changes made inside the same list object do not. DevicesFound is ignored while
    // Closed.
    LaunchedEffect(devices) {
        dispatch(DevicePairingCardEvent.DevicesFound(devices))
    }
    // Turns a one-device result with two or more devices into the list view. Example: Searching
    // receives three devices, the reducer moves to OneDevice with the first one selected, and this
    // effect then dispatches ShowAll, giving Multiple; with exactly one device the card stays
    // OneDevice.
    LaunchedEffect(cardState.value.status) {
        if (cardState.value.status == DevicePairingStatus.OneDevice && cardState.value.devices.size >= 2) {
            dispatch(DevicePairingCardEvent.ShowAll)
        }
    }
    // Reruns whenever the attempt count, connection state, error text or status changes, and acts
    // only while Connecting. Connected closes the card, which also stops scanning; otherwise a
    // non-blank error after at least one attempt moves the card to Failed with that text.
    LaunchedEffect(attemptState.value.attempt, connectionState, connectionError, cardState.value.status) {
        if (cardState.value.status == DevicePairingStatus.Connecting) {
            if (connectionState == ConnectionState.Connected) {
                dispatch(DevicePairingCardEvent.Close)
            } else if (attemptState.value.attempt > 0 && connectionError.isNotBlank()) {
                dispatch(DevicePairingCardEvent.ConnectFailed(connectionError))
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099751)),
    ) {
        // The column scrolls under the bottom button bar, which is drawn over it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(120.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(2131230966),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(2132018236),
                color = colorResource(2131099759),
                fontSize = 36.sp,
                fontWeight = FontWeight.W800,
                lineHeight = 45.sp,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(2132018262),
                color = colorResource(2131099755),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
            )
            Spacer(modifier = Modifier.height(36.dp))
            // Both feature cards take weight 1f, so they split the row width equally after the
            // 12dp gap.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                FeatureCard(
                    modifier = Modifier.weight(1f),
                    icon = {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            tint = colorResource(2131099759),
                        )
                    },
                    title = stringResource(2132018231),
                    description = stringResource(2132018230),
                )
                FeatureCard(
                    modifier = Modifier.weight(1f),
                    icon = {
                        Icon(
                            imageVector = Icons.Filled.Lock,
                            contentDescription = null,
                            tint = colorResource(2131099759),
                        )
                    },
                    title = stringResource(2132018232),
                    description = stringResource(2132018262),
                )
            }
            // Leaves room so the last content can scroll clear of the overlaid bottom button bar.
            Spacer(modifier = Modifier.height(160.dp))
        }

        // Only the icon inside the circle is clickable, not the whole circle.
        IconCircleButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(start = 20.dp, top = 10.dp)
                .width(48.dp),
            backgroundColor = colorResource(2131099752),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.clickable {
                    // Close resets the card and emits StopScan before onBack is called, so
                    // scanning is asked to stop before control leaves this page.
                    dispatch(DevicePairingCardEvent.Close)
                    onBack()
                },
            )
        }

        // The bottom padding is the larger of the navigation bar inset and 40dp: a 48dp inset
        // gives 48dp, and a 16dp inset gives 40dp.
        val navigationBarsBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(colorResource(2131099751))
                .padding(bottom = maxOf(navigationBarsBottom, 40.dp))
                .padding(horizontal = 20.dp, vertical = 8.dp),
        ) {
            val isSearching = cardState.value.status == DevicePairingStatus.Searching
            val isClosed = cardState.value.status == DevicePairingStatus.Closed
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(CircleShape)
                    .background(colorResource(2131099752))
                    .clickable(enabled = isClosed) {
                        // Open is dispatched only when the caller invokes the callback it is
                        // given; from Closed it yields Searching with a StartScan effect. In any
                        // other status the button ignores clicks, so a search that is already
                        // running cannot be started again from here.
                        onRequestPermissions { dispatch(DevicePairingCardEvent.Open) }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // While Searching the button shows a dimmed spinner and label; in other statuses
                // it shows the normal label.
                if (isSearching) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = colorResource(2131099759).copy(alpha = 0.6f),
                            strokeWidth = 2.4.dp,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = stringResource(2132018263),
                            color = colorResource(2131099759).copy(alpha = 0.6f),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W800,
                        )
                    }
                } else {
                    Text(
                        text = stringResource(2132018157),
                        color = colorResource(2131099759),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.W900,
                    )
                }
            }
        }

        // Each sheet action becomes one event; dismissing the sheet maps to Close, which resets
        // the card and stops scanning.
        DeviceConnectSheet(
            state = cardState.value,
            onRestartSearch = { dispatch(DevicePairingCardEvent.Restart) },
            onRefresh = { dispatch(DevicePairingCardEvent.Refresh) },
            onSelectDevice = { address -> dispatch(DevicePairingCardEvent.SelectDevice(address)) },
            onRetry = { dispatch(DevicePairingCardEvent.RetryConnect) },
            onDismiss = { dispatch(DevicePairingCardEvent.Close) },
        )
    }
}

/**
 * Applies one reducer result. The attempt counter is bumped first, then the new card state is
 * stored, and only then is the effect run, so by the time onConnect is called the card already
 * reads Connecting and the attempt count is already raised. Example: attempt 0 plus a SelectDevice
 * that yields Connect gives attempt 1, status Connecting, then onConnect with the chosen address.
 */
fun applyDeviceCardUpdate(
    connectionError: String,
    connectionState: ConnectionState,
    onStartScan: () -> Unit,
    onStopScan: () -> Unit,
    onConnect: (String) -> Unit,
    attemptState: MutableState<ConnectAttempt>,
    cardState: MutableState<DevicePairingCardState>,
    update: DevicePairingCardUpdate,
) {
    val effect = update.effect
    if (effect is DevicePairingCardEffect.Connect) {
        attemptState.value = ConnectAttempt(
            connectionError,
            false,
            attemptState.value.attempt + 1,
            connectionState == ConnectionState.Connected,
        )
    }
    cardState.value = update.state
    // Exactly one callback runs per effect, and None runs nothing.
    when (effect) {
        DevicePairingCardEffect.None -> Unit
        DevicePairingCardEffect.StartScan -> onStartScan()
        DevicePairingCardEffect.StopScan -> onStopScan()
        is DevicePairingCardEffect.Connect -> onConnect(effect.address)
    }
}

/**
 * Shared frame for the single-device and failure sheets: drag handle, device name, device image,
 * then the caller's content and a bottom gap. With no device the name falls back to the literal
 * "ideaCard".
 */
@Composable
fun DeviceCardLayout(device: CardConnectDevice?, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SheetDragHandle()
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = device?.name ?: "ideaCard",
            color = colorResource(2131099921),
            fontSize = 28.sp,
            fontWeight = FontWeight.W800,
            textAlign = TextAlign.Center,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(2131230966),
                contentDescription = null,
                modifier = Modifier.size(180.dp),
                contentScale = ContentScale.Fit,
            )
        }
        content()
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Sheet for a search that found nothing. The left button closes the sheet and the right one
 * searches again; in DevicePairingScreen these map to Close and Refresh, and Refresh from Empty
 * starts a fresh scan.
 */
@Composable
fun NoDevicesFoundContent(onSearchAgain: () -> Unit, onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SheetDragHandle()
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(2132018238),
            color = colorResource(2131099920),
            fontSize = 24.sp,
            fontWeight = FontWeight.W900,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(2132018261),
            color = colorResource(2131099922),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        Spacer(modifier = Modifier.height(28.dp))
        ActionButtonsRow(
            stringResource(2132018161),
            stringResource(2132018245),
            onClose,
            onSearchAgain,
        )
    }
}

/**
 * Failure sheet for the selected device. An error line is shown only when the message has details,
 * and tapping it switches between one ellipsized line and the full text. Cancel and retry map to
 * Close and RetryConnect in DevicePairingScreen.
 */
@Composable
fun ConnectionFailedContent(
    device: CardConnectDevice?,
    errorMessage: String,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    // Keyed on the message, so a new error always starts collapsed.
    val showErrorDetails = remember(errorMessage) { mutableStateOf(false) }
    // The generic failure text carries no extra details worth showing.
    val hasErrorDetails = !errorMessage.isBlank() && errorMessage != "Connection failed. Please try again."
    DeviceCardLayout(device) {
        if (hasErrorDetails) {
            Text(
                text = errorMessage,
                modifier = Modifier.clickable { showErrorDetails.value = !showErrorDetails.value },
                color = colorResource(2131099922),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (showErrorDetails.value) Int.MAX_VALUE else 1,
            )
        }
        // Retry reconnects to the selected device if it is still listed, or restarts the search if
        // it is not.
        ActionButtonsRow(
            stringResource(2132018161),
            stringResource(2132018245),
            onCancel,
            onRetry,
        )
    }
}

/**
 * Fixed-height info card. The caller's modifier comes first so its weight is kept; the background
 * is drawn before the 16dp padding, so it fills the whole card while the content is inset.
 */
@Composable
fun FeatureCard(
    modifier: Modifier,
    icon: @Composable () -> Unit,
    title: String,
    description: String,
) {
    Column(
        modifier = modifier
            .height(202.dp)
            .clip(AppShapes.card)
            .background(colorResource(2131099752))
            .padding(16.dp),
    ) {
        Box(
            modifier = Modifier.size(28.dp),
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = title,
            color = colorResource(2131099759),
            fontSize = 16.sp,
            fontWeight = FontWeight.W800,
            lineHeight = 22.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = description,
            color = colorResource(2131099755),
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
    }
}

/**
 * List sheet with a fixed 372dp height: a drag handle, a title row with a close button, a divider,
 * and a LazyColumn that takes the remaining height through weight. Each row's connect button calls
 * onSelectDevice with that device's raw address.
 */
@Composable
fun DeviceSearchResults(
    devices: List<CardConnectDevice>,
    onClose: () -> Unit,
    onSelectDevice: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(372.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            SheetDragHandle()
        }
        Column(modifier = Modifier.padding(horizontal = 31.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2132018235),
                    modifier = Modifier.weight(1f),
                    color = colorResource(2131099921),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W800,
                )
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(colorResource(2131099920).copy(alpha = 0.1f))
                        .clickable(onClick = onClose),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(2132018254),
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(2131099920),
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            SectionDivider()
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(20.dp, 20.dp, 20.dp, 28.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Rows are keyed by rawMac, so a row keeps its identity when the list order changes.
            // LazyColumn needs unique keys, and in Multiple the list comes from the reducer's
            // case-insensitive distinctBy, so no two addresses repeat.
            items(
                count = devices.size,
                key = IndexedItemMapper({ device -> (device as CardConnectDevice).rawMac }, devices),
                contentType = ItemIndexProbe(devices),
            ) { index ->
                val device = devices[index]
                // Keyed on the callback and the device, so the same click object is reused across
                // recompositions until one of them changes.
                val onClick = remember(onSelectDevice, device) { DeviceClickAction(device, onSelectDevice) }
                DeviceListItem(device, onClick)
            }
        }
    }
}

/**
 * Sheet body for one device. While connecting, a spinner replaces the buttons, so neither a second
 * connect nor a new search can be started from here. Otherwise the left button calls onSearchAgain
 * and the right one connects to the device's raw address.
 */
@Composable
fun SingleDeviceContent(
    device: CardConnectDevice?,
    isConnecting: Boolean,
    onSearchAgain: () -> Unit,
    onConnect: (String) -> Unit,
) {
    DeviceCardLayout(device) {
        if (isConnecting) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = colorResource(2131099920),
                strokeWidth = 2.4.dp,
            )
        } else {
            ActionButtonsRow(
                stringResource(2132018235),
                stringResource(2132018157),
                onSearchAgain,
            ) {
                // Without a selected device the connect button does nothing.
                if (device != null) {
                    onConnect(device.rawMac)
                }
            }
        }
    }
}

/**
 * Only the trailing connect text takes clicks, not the whole row. The name is cut to one
 * ellipsized line; the detail text is not limited.
 */
@Composable
fun DeviceListItem(device: CardConnectDevice, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(2131099795))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(50.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(2131230967),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = device.name,
                color = colorResource(2131099920),
                fontSize = 17.sp,
                fontWeight = FontWeight.W700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = device.detail,
                color = colorResource(2131099923),
                fontSize = 14.sp,
            )
        }
        Text(
            text = stringResource(2132018157),
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = colorResource(2131099779),
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
        )
    }
}

/**
 * Two buttons of equal width with a 12dp gap: the secondary button comes first and the primary
 * second, each with its own background and text colors.
 */
@Composable
fun ActionButtonsRow(
    secondaryText: String,
    primaryText: String,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        ActionButton(
            Modifier.weight(1f),
            secondaryText,
            colorResource(2131099924),
            colorResource(2131099921),
            onSecondaryClick,
        )
        ActionButton(
            Modifier.weight(1f),
            primaryText,
            colorResource(2131099920),
            colorResource(2131100965),
            onPrimaryClick,
        )
    }
}

/**
 * Pill-shaped 48dp button. The clip comes before the background and the click handler, so both the
 * fill and the click ripple follow the pill shape.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
        )
    }
}

/**
 * A fresh state with only the status set to Searching, paired with StartScan. Open from Closed,
 * Restart, Refresh and a retry whose device has gone all return this, so they drop the found
 * devices, the selection and any error.
 */
fun initialDeviceCardState(): DevicePairingCardUpdate =
    DevicePairingCardUpdate(
        DevicePairingCardState(status = DevicePairingStatus.Searching),
        DevicePairingCardEffect.StartScan,
    )

/**
 * Builds a new state and at most one effect from the current state and an event, and calls nothing
 * itself; applyDeviceCardUpdate carries out the effect. An event that does not apply in the
 * current status gives back the same state in a single-argument update.
 */
fun reduceDeviceCardState(
    state: DevicePairingCardState,
    event: DevicePairingCardEvent,
): DevicePairingCardUpdate {
    val selectedAddress = state.selectedAddress
    val devices = state.devices
    val status = state.status
    return when (event) {
        // Starts a search only from Closed, so opening again while open changes nothing.
        DevicePairingCardEvent.Open -> {
            if (status != DevicePairingStatus.Closed) {
                DevicePairingCardUpdate(state)
            } else {
                initialDeviceCardState()
            }
        }
        // Any open status except Connecting starts over; during Connecting the request is ignored,
        // so the state waits for the connection result.
        DevicePairingCardEvent.Restart -> {
            if (status != DevicePairingStatus.Closed && status != DevicePairingStatus.Connecting) {
                initialDeviceCardState()
            } else {
                DevicePairingCardUpdate(state)
            }
        }
        // Only Empty and Multiple can start a new search this way.
        DevicePairingCardEvent.Refresh -> {
            if (status != DevicePairingStatus.Empty && status != DevicePairingStatus.Multiple) {
                DevicePairingCardUpdate(state)
            } else {
                initialDeviceCardState()
            }
        }
        is DevicePairingCardEvent.DevicesFound -> {
            if (status == DevicePairingStatus.Closed) {
                return DevicePairingCardUpdate(state)
            }
            // Addresses are compared without case, so keep only the first of each.
            val uniqueDevices = event.devices.distinctBy { it.rawMac.lowercase() }
            // Per-status handling of the deduplicated list; for example "AA:BB" followed by
            // "aa:bb" leaves only "AA:BB".
            when (status) {
                DevicePairingStatus.Closed, DevicePairingStatus.Connecting -> DevicePairingCardUpdate(state)
                // Searching with devices [A, B] gives OneDevice with both devices, A selected and
                // the error cleared; an empty result keeps Searching with the list and selection
                // cleared.
                DevicePairingStatus.Searching -> {
                    if (uniqueDevices.isEmpty()) {
                        DevicePairingCardUpdate(state.copy(devices = emptyList(), selectedAddress = null))
                    } else {
                        DevicePairingCardUpdate(
                            DevicePairingCardState(
                                DevicePairingStatus.OneDevice,
                                uniqueDevices,
                                uniqueDevices.first().rawMac,
                                null,
                            ),
                        )
                    }
                }
                // Keeps the current selection if it is still listed, taking the list's spelling of
                // it, otherwise selects the first device. Example: selection "aa:bb" and new list
                // [X, "AA:BB"] gives selection "AA:BB". An empty list drops back to Searching.
                DevicePairingStatus.OneDevice -> {
                    if (uniqueDevices.isEmpty()) {
                        DevicePairingCardUpdate(
                            state.copy(
                                status = DevicePairingStatus.Searching,
                                devices = emptyList(),
                                selectedAddress = null,
                            ),
                        )
                    } else {
                        val address = uniqueDevices.firstOrNull {
                            it.rawMac.equals(selectedAddress, ignoreCase = true)
                        }?.rawMac ?: uniqueDevices.first().rawMac
                        DevicePairingCardUpdate(state.copy(devices = uniqueDevices, selectedAddress = address))
                    }
                }
                // The selection survives only if it is still listed; otherwise it becomes null. An
                // empty list drops back to Searching.
                DevicePairingStatus.Multiple -> {
                    if (uniqueDevices.isEmpty()) {
                        DevicePairingCardUpdate(
                            state.copy(
                                status = DevicePairingStatus.Searching,
                                devices = emptyList(),
                                selectedAddress = null,
                            ),
                        )
                    } else {
                        val keptAddress = if (selectedAddress != null &&
                            uniqueDevices.any { it.rawMac.equals(selectedAddress, ignoreCase = true) }
                        ) {
                            selectedAddress
                        } else {
                            null
                        }
                        DevicePairingCardUpdate(state.copy(devices = uniqueDevices, selectedAddress = keptAddress))
                    }
                }
                // The list is replaced but the status stays; in Failed, RetryConnect then looks
                // the selection up in this new list.
                DevicePairingStatus.Empty, DevicePairingStatus.Failed ->
                    DevicePairingCardUpdate(state.copy(devices = uniqueDevices))
            }
        }
        // Only a search that has found nothing ends as Empty and stops the scan; in every other
        // case the timeout is ignored.
        DevicePairingCardEvent.SearchTimeout -> {
            if (status == DevicePairingStatus.Searching && devices.isEmpty()) {
                DevicePairingCardUpdate(
                    state.copy(status = DevicePairingStatus.Empty),
                    DevicePairingCardEffect.StopScan,
                )
            } else {
                DevicePairingCardUpdate(state)
            }
        }
        // Moves a one-device view with two or more devices to the list view; otherwise nothing
        // changes.
        DevicePairingCardEvent.ShowAll -> {
            if (status == DevicePairingStatus.OneDevice && devices.size >= 2) {
                DevicePairingCardUpdate(state.copy(status = DevicePairingStatus.Multiple))
            } else {
                DevicePairingCardUpdate(state)
            }
        }
        is DevicePairingCardEvent.SelectDevice -> {
            // Accepted only in OneDevice or Multiple, and the address used is the list's spelling,
            // not the event's. Example: event "aa:bb" with listed "AA:BB" connects to "AA:BB"; an
            // address not in the list, or any other status, leaves the state unchanged and starts
            // no connect.
            var address: String? = null
            if (status == DevicePairingStatus.OneDevice || status == DevicePairingStatus.Multiple) {
                address = devices.firstOrNull { it.rawMac.equals(event.address, ignoreCase = true) }?.rawMac
            }
            if (address == null) {
                DevicePairingCardUpdate(state)
            } else {
                DevicePairingCardUpdate(
                    state.copy(
                        status = DevicePairingStatus.Connecting,
                        selectedAddress = address,
                        errorMessage = null,
                    ),
                    DevicePairingCardEffect.Connect(address),
                )
            }
        }
        is DevicePairingCardEvent.ConnectFailed -> {
            // Only a card that is connecting can fail. A blank message is replaced by the default
            // text, which ConnectionFailedContent treats as having no details.
            if (status != DevicePairingStatus.Connecting) {
                DevicePairingCardUpdate(state)
            } else {
                val message = event.message
                DevicePairingCardUpdate(
                    state.copy(
                        status = DevicePairingStatus.Failed,
                        errorMessage = if (message.isBlank()) "Connection failed. Please try again." else message,
                    ),
                )
            }
        }
        // Retry applies only after a failure.
        DevicePairingCardEvent.RetryConnect -> {
            if (status != DevicePairingStatus.Failed) {
                return DevicePairingCardUpdate(state)
            }
            // If the selection is no longer listed, for example after a DevicesFound that dropped
            // it while Failed, the card starts a new search instead.
            val device = devices.firstOrNull { it.rawMac.equals(selectedAddress, ignoreCase = true) }
                ?: return initialDeviceCardState()
            DevicePairingCardUpdate(
                state.copy(
                    status = DevicePairingStatus.Connecting,
                    selectedAddress = device.rawMac,
                    errorMessage = null,
                ),
                DevicePairingCardEffect.Connect(device.rawMac),
            )
        }
        // Any open status resets to the default state and asks for StopScan, even when no scan is
        // running, as after a failure. An already closed card is left alone, so a repeated Close
        // emits no second StopScan.
        DevicePairingCardEvent.Close -> {
            if (status == DevicePairingStatus.Closed) {
                DevicePairingCardUpdate(state)
            } else {
                DevicePairingCardUpdate(DevicePairingCardState(), DevicePairingCardEffect.StopScan)
            }
        }
    }
}
