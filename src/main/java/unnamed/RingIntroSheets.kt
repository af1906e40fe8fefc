/*
 * Provides the step enum, type aliases and holder properties that the ring intro page and its view
 * model expect, along with the Compose pieces the page draws. ActionSheet and CenterDialog both go
 * through Overlay, which composes nothing while hidden and otherwise dims the screen and sends
 * back presses and outside taps to onDismissRequest. RingConnectSheetHost turns the page's scope
 * and login gate into the connect sheet's callbacks, which call beginConnect, connect,
 * selectDevice, bindDevice and handleDisconnect on the view model. The sheet's body follows
 * viewModel.currentStep(). The confirm sheets share ConfirmContent.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The ring intro page's pieces that stood nowhere, written from their calls in
 * RingSettingsScreensKt (SettingsRingIntroPage and its sheets), with the names the page and its
 * view model give classes that stand under another name.
 */

/** The steps of the connect sheet; the view model goes by their order (0 found, 3 failed, 4 connected). */
enum class ConnectionStep { DEVICE_FOUND, MULTIPLE_DEVICES_FOUND, CONNECTING, CONNECTION_FAILED, CONNECTED, GUIDE }

/**
 * An alias, not a copy, so values and ordinals are the same as ConnectionStep's.
 */
typealias RingConnectStep = ConnectionStep

/** A scan's failure is reported with its error code. */
typealias RingScanFailure = BleErrorCode

/** A ring's owner as the server's binding status names it. */
typealias DeviceOwner = DeviceBindingOwner

/** A ring's storage state, which the storage wipe's check waits on. */
typealias RingVerifyState = StorageState

/** Where the connect sheet was opened from. */
enum class RingConnectOrigin { Intro }

/** A feature card of the intro page. */
data class RingFeatureItem(val iconRes: Int, val title: String, val desc: String)

/** A page of the ring's gesture tutorial: its title, animation (raw resource) and the animation's height. */
data class RingTutorialPage(val title: String, val animationRes: Int, val animationHeight: Float)

/** The ring client holder's members under the names the intro view model gives them. */
val RingClientHolder.stateFlow get() = connectionStates
/**
 * storageFlow and ringStateFlow both return storageStateFlow, so the two names read the same flow.
 */
val RingClientHolder.storageFlow get() = storageStateFlow
val RingClientHolder.ringStateFlow get() = storageStateFlow
/**
 * Each of these getters returns the holder's own member and wraps nothing, so collectors see the
 * same flows under two names.
 */
val RingClientHolder.failureEvents get() = bindingEventFlow
val RingClientHolder.ownerFlowOfClient get() = connectedDevice
val RingClientHolder.detailFlow get() = batteryFlowRef
val RingClientHolder.events get() = eventFlow

/** A sheet over the screen, at its bottom, over a dimmed backdrop; shown while [visible]. */
@Composable
fun ActionSheet(
    visible: Boolean,
    dismissOnClickOutside: Boolean,
    dismissOnBackPress: Boolean = true,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) = Overlay(visible, dismissOnClickOutside, dismissOnBackPress, onDismissRequest, Alignment.BottomCenter, content)

/** A dialog over the screen, at its centre; shown while [visible]. */
@Composable
fun CenterDialog(visible: Boolean, onDismissRequest: () -> Unit, content: @Composable () -> Unit) =
    Overlay(visible, true, true, onDismissRequest, Alignment.Center, content)

/**
 * Shared body of ActionSheet and CenterDialog. They differ only in alignment and in CenterDialog
 * always dismissing on an outside tap and on back.
 */
@Composable
private fun Overlay(
    visible: Boolean,
    dismissOnClickOutside: Boolean,
    dismissOnBackPress: Boolean,
    onDismissRequest: () -> Unit,
    alignment: Alignment,
    content: @Composable () -> Unit,
) {
    // Returning early keeps the back handler and backdrop out of composition while hidden, so back
    // presses reach the screen again.
    if (!visible) return
    // When dismissOnBackPress is false the handler is disabled, and back goes to whatever else
    // handles it.
    BackHandler(enabled = dismissOnBackPress, onBack = onDismissRequest)
    // The full-size backdrop receives every tap outside the sheet. With a null indication the tap
    // shows no ripple, and when dismissOnClickOutside is false the backdrop only swallows the tap.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(MutableInteractionSource(), null) { if (dismissOnClickOutside) onDismissRequest() },
        contentAlignment = alignment,
    ) {
        // The sheet itself takes its taps, so they don't reach the backdrop.
        Box(Modifier.clickable(MutableInteractionSource(), null) {}) { content() }
    }
}

/** A round button holding [content]. */
@Composable
fun CircleButton(modifier: Modifier = Modifier, backgroundColor: Color, content: @Composable () -> Unit) {
    // The caller's modifier is applied first, then the fixed 48 dp size, the circular clip and the
    // background colour.
    Box(
        modifier = modifier.size(48.dp).clip(CircleShape).background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/** Back: stops the scan the page started, then leaves. */
@Composable
fun BackButtonContent(scope: CoroutineScope, onBack: () -> Unit, viewModel: SettingsRingIntroViewModel) {
    // onBack runs right after stopScan is launched, without waiting for it to finish.
    Box(Modifier.fillMaxSize().clickable {
        scope.launch { viewModel.stopScan() }
        onBack()
    }, contentAlignment = Alignment.Center) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colorResource(R.color.ring_intro_text))
    }
}

/**
 * The tap area fills the parent, so the button's size comes from its container, as in
 * BackButtonContent.
 */
@Composable
fun MoreButtonContent(onClick: () -> Unit) {
    Box(Modifier.fillMaxSize().clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.MoreVert, contentDescription = "More", tint = colorResource(R.color.ring_intro_text))
    }
}

/** [itemCount] items in rows of [columns], [spacing] apart. */
@Composable
fun FixedGrid(modifier: Modifier, itemCount: Int, columns: Int, spacing: Dp, content: @Composable (Int) -> Unit) {
    // spacing is used both between rows here and between cells inside each row.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(spacing)) {
        // The row count rounds up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, and 0 items
        // give none. columns must be positive, or the division fails.
        for (row in 0 until (itemCount + columns - 1) / columns) {
            Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                for (column in 0 until columns) {
                    // Row-major order: row 2, column 0 with 3 columns is item 6.
                    val index = row * columns + column
                    // Cells past itemCount stay as empty weighted boxes, so the last row keeps the
                    // same column widths. In the example, row 2 holds item 6 followed by two
                    // blanks.
                    Box(Modifier.weight(1f)) { if (index < itemCount) content(index) }
                }
            }
        }
    }
}

/** The page's actions: connect a ring (signed in), or buy one. */
@Composable
fun IntroBottomActions(scope: CoroutineScope, onBuyNow: () -> Unit, withLogin: (() -> Unit) -> Unit, viewModel: SettingsRingIntroViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The sheet opens and beginConnect starts only if withLogin runs the block it is given.
        PrimaryButton(onClick = {
            withLogin {
                // The sheet becomes visible before beginConnect is launched, so it is already
                // showing while the connect runs.
                viewModel.setConnectSheetVisible(true)
                scope.launch { viewModel.beginConnect() }
            }
        }, text = "Connect my ideaRing")
        BuyNowButton(onBuyNow)
    }
}

/** The connect sheet the page registers: found rings, connecting, the result and the tutorial. */
@Composable
fun RingConnectSheetHost(
    viewModel: SettingsRingIntroViewModel,
    devices: List<ScanDevice>,
    deviceName: String,
    scope: CoroutineScope,
    onConnected: () -> Unit,
    withLogin: (() -> Unit) -> Unit,
    batteryLevel: State<Int?>,
    isCharging: State<Boolean>,
    connectOrigin: State<RingConnectOrigin>,
) {
    // A single callback is shared by retry and binding, and each use launches viewModel.connect on
    // the page's scope.
    val connect: (ScanDevice) -> Unit = { device ->
        scope.launch { viewModel.connect(device) }
    }
    // The three State values are read here, so a change in battery, charging or origin recomposes
    // the host and passes new values to the sheet.
    RingConnectingActionSheet(
        viewModel = viewModel,
        origin = connectOrigin.value,
        devices = devices,
        deviceName = deviceName,
        batteryLevel = batteryLevel.value,
        charging = isCharging.value,
        onRescan = { withLogin { scope.launch { viewModel.beginConnect() } } },
        // The flow ends connected, or after the tutorial that follows.
        onClose = { connected -> if (connected || viewModel.currentStep() == ConnectionStep.GUIDE) onConnected() },
        onRetry = {
            scope.launch { viewModel.handleDisconnect({ scope.launch { viewModel.beginConnect() } }, connect) }
        },
        onSelectDevice = { device ->
            withLogin {
                // selectDevice completes before bindDevice starts, because both run in one
                // coroutine. bindDevice receives the shared connect callback.
                scope.launch {
                    viewModel.selectDevice(device)
                    viewModel.bindDevice(device, connect)
                }
            }
        },
    )
}

/** The connect sheet's body: the picker when several rings were heard, else the step's content. */
@Composable
fun RingConnectingSheetContent(
    shape: Shape,
    viewModel: SettingsRingIntroViewModel,
    deviceName: String,
    batteryLevel: Int?,
    charging: Boolean,
    scope: CoroutineScope,
    onSelectDevice: (ScanDevice) -> Unit,
    onRetry: () -> Unit,
    closeSheet: () -> Unit,
    devices: List<ScanDevice>,
    onRescan: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().clip(shape).background(colorResource(R.color.dialog_background)).padding(vertical = 24.dp)) {
        // The step decides the whole body: the picker or the per-step content.
        val step = viewModel.currentStep()
        // Only the step where several rings were found shows the picker. Its refresh runs
        // onRescan, and picking a ring runs onSelectDevice.
        if (step == ConnectionStep.MULTIPLE_DEVICES_FOUND) {
            MultipleDevicesContent(onRefresh = onRescan, onConnect = onSelectDevice, devices = devices)
        } else {
            // canRetry and onConnect both depend on deviceFlow. With no device remembered, Retry
            // is off and a Connect tap does nothing. onDone closes the sheet after the tutorial
            // and retries at any other step.
            RingConnectionContent(
                step = step,
                deviceName = deviceName,
                batteryLevel = batteryLevel,
                charging = charging,
                searching = viewModel.isSearching(),
                failure = viewModel.currentFailure(),
                canRetry = viewModel.deviceFlow.value != null,
                onConnect = { viewModel.deviceFlow.value?.let(onSelectDevice) },
                onRetry = onRetry,
                onCancel = closeSheet,
                onDone = if (step == ConnectionStep.GUIDE) closeSheet else onRetry,
            )
        }
    }
}

/** What the sheet shows at [step]. */
@Composable
fun RingConnectionStateContent(
    step: ConnectionStep,
    deviceName: String?,
    searching: Boolean,
    onCancel: () -> Unit,
    onConnect: () -> Unit,
    failure: RingConnectionFailure?,
    onDone: () -> Unit,
    canRetry: Boolean,
    onRetry: () -> Unit,
    batteryLevel: Int?,
    charging: Boolean,
) {
    // At the tutorial step the pager replaces the whole body, and finishing it calls onDone.
    if (step == ConnectionStep.GUIDE) {
        RingTutorialPager(onDone)
        return
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 28.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // searching is checked first, so it overrides the step's title: a CONNECTING step reads
        // "Searching…" while searching is true. DEVICE_FOUND and MULTIPLE_DEVICES_FOUND fall
        // through to the bare device name, which is empty when null.
        val title = when {
            searching -> "Searching for your ideaRing…"
            step == ConnectionStep.CONNECTING -> "Connecting to ${deviceName.orEmpty()}"
            step == ConnectionStep.CONNECTION_FAILED -> "Connection failed"
            step == ConnectionStep.CONNECTED -> "${deviceName.orEmpty()} connected"
            else -> deviceName.orEmpty()
        }
        Text(title, color = colorResource(R.color.text_primary), fontSize = 20.sp)
        Spacer(Modifier.height(16.dp))
        // The order matches the title's, so searching shows the status row at any step. Every step
        // not named here, such as DEVICE_FOUND, gets the Connect button.
        when {
            searching || step == ConnectionStep.CONNECTING -> ConnectingStatusRow(if (searching) "Searching" else "Connecting")
            step == ConnectionStep.CONNECTION_FAILED -> {
                // The message comes first and the code's number follows in brackets. With no
                // failure, only the spacer and possibly Retry show.
                failure?.let { Text("${it.code.message} (${it.code.code})", color = colorResource(R.color.text_secondary), fontSize = 14.sp) }
                Spacer(Modifier.height(16.dp))
                // Without a known device Retry is hidden, and Cancel is the only way out.
                if (canRetry) PrimaryButton(onClick = onRetry, text = "Retry")
            }
            step == ConnectionStep.CONNECTED -> {
                RingBatteryRow(batteryLevel, charging)
                Spacer(Modifier.height(16.dp))
                // Next is the only way forward from CONNECTED, because Cancel is hidden at that
                // step.
                PrimaryButton(onClick = onDone, text = "Next")
            }
            else -> PrimaryButton(onClick = onConnect, text = "Connect")
        }
        Spacer(Modifier.height(12.dp))
        // Cancel is offered at every step except CONNECTED, including during a search and after a
        // failure.
        if (step != ConnectionStep.CONNECTED) Text("Cancel", color = colorResource(R.color.ring_status_idle), fontSize = 16.sp, modifier = Modifier.clickable(onClick = onCancel).padding(8.dp))
    }
}

/** The ring's battery: its level and whether it charges. */
@Composable
fun BatteryIndicator(batteryLevel: Int?, charging: Boolean) {
    // An unknown level shows "--". For example, 80 while charging gives "80% (charging)", and null
    // while not charging gives "--".
    Text(
        (batteryLevel?.let { "$it%" } ?: "--") + if (charging) " (charging)" else "",
        color = colorResource(R.color.text_primary),
        fontSize = 16.sp,
    )
}

@Composable
fun ContactSupportSheetContent(
    shape: Shape,
    secondaryColor: Color,
    message: String,
    onAction: () -> Unit,
    contact: String,
    isMainland: Boolean,
    context: Context,
    accentColor: Color,
) {
    // The message comes first, then the contact in the accent colour, then an OK button that runs
    // onAction.
    Column(Modifier.fillMaxWidth().clip(shape).background(colorResource(R.color.dialog_background)).padding(24.dp)) {
        Text(message, color = secondaryColor, fontSize = 16.sp)
        Spacer(Modifier.height(8.dp))
        Text(contact, color = accentColor, fontSize = 16.sp)
        Spacer(Modifier.height(16.dp))
        PrimaryButton(onClick = onAction, text = "OK")
    }
}

@Composable
fun RingAlertDialogContent(shape: Shape, accentColor: Color, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Both confirm sheets go through ConfirmContent. This one takes the caller's accent colour,
    // while the other uses a fixed resource colour.
    ConfirmContent(shape, "Reset the ring and switch account?", accentColor, onDismiss, onConfirm)
}

@Composable
fun RingConfirmSheetContent(shape: Shape, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    ConfirmContent(shape, "This ring is bound to another account. Bind it to this account?", colorResource(R.color.ring_intro_accent), onDismiss, onConfirm)
}

@Composable
fun RingIntroMoreSheetContent(shape: Shape, accentColor: Color, onConfirm: () -> Unit) {
    // Unlike the other sheets, this one uses accentColor as its whole background instead of the
    // dialog colour, and its only action is the buy-now button.
    Column(Modifier.fillMaxWidth().clip(shape).background(accentColor).padding(24.dp)) {
        BuyNowButton(onConfirm)
    }
}

/**
 * Cancel always uses the disabled button colour and OK uses accentColor with on-primary text. The
 * two buttons split the row width equally.
 */
@Composable
private fun ConfirmContent(shape: Shape, text: String, accentColor: Color, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Column(Modifier.fillMaxWidth().clip(shape).background(colorResource(R.color.dialog_background)).padding(24.dp)) {
        Text(text, color = colorResource(R.color.text_primary), fontSize = 16.sp)
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            RingActionButton(Modifier.weight(1f), "Cancel", colorResource(R.color.ring_button_disabled), colorResource(R.color.text_primary), onClick = onDismiss)
            RingActionButton(Modifier.weight(1f), "OK", accentColor, colorResource(R.color.text_on_primary), onClick = onConfirm)
        }
    }
}
