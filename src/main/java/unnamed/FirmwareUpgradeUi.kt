/*
 * Drives a firmware update screen in Jetpack Compose through a readiness check, a download, a
 * transfer and install stage, and then a success or failure view. FirmwareUpgradeScreen owns the
 * mutable state and picks one of three content composables by the current Phase.
 * FirmwareUpdatingContent turns that phase into one overall progress value, and
 * FirmwareProgressSteps splits it back into per-step indicators. startDownload runs the download
 * and install lambdas in the screen's coroutine scope and writes results into the shared state
 * holders, with markFailed as the one path into the Failed phase. FirmwareDebugPreview replays a
 * timed phase sequence through the same updating content.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.prirelia.ring.sdk.RingEvent
import com.lorleto.prirelia.common.ui.settings.devices.formatFirmwareVersion
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FirmwareUpgradeScreen(
    batteryLevel: Int?,
    firmware: FirmwareInfo?,
    deviceState: DeviceState,
    version: String,
    ota: RingEvent.OtaProgress?,
    enabled: Boolean,
    onRefresh: () -> Unit,
    onPhaseChanged: (Phase) -> Unit,
    download: suspend (FirmwareInfo, (Long, Long) -> Unit) -> File,
    install: suspend (File, FirmwareInfo) -> Boolean,
    onBack: () -> Unit,
    onDone: () -> Unit
) {
    // The scope belongs to this composition, so leaving the screen cancels any download or install
    // job that startDownload launched in it.
    val scope = rememberCoroutineScope()
    // phase starts at Checking, which shows UpgradeReadyContent and fires onRefresh through the
    // first effect below. Unlike the rememberSaveable flags, it is not restored after the activity
    // is recreated.
    val phase = remember { mutableStateOf(Phase.Checking) }
    // Holds the overall fraction that startDownload writes during download, from 0 up to 0.3.
    // FirmwareUpdatingContent reads it directly only outside the transfer and install phases.
    val progress = remember { mutableFloatStateOf(0f) }
    // These three saveable flags feed only UpgradeReadyContent's two check rows and its start
    // button.
    val isInBase = rememberSaveable { mutableStateOf(false) }
    val isRefreshing = rememberSaveable { mutableStateOf(false) }
    val isBaseReady = rememberSaveable { mutableStateOf(false) }
    // Re-entry guard for startDownload: it is set when a run starts and cleared by markFailed.
    val downloading = remember { mutableStateOf(false) }
    // step names the stage that failed and stays null while nothing has failed. failure becomes
    // NETWORK only when the download throws an IOException.
    val step = remember { mutableStateOf<Step?>(null) }
    val failure = remember { mutableStateOf<FailureReason?>(null) }
    val otaStarted = remember { mutableStateOf(false) }
    BackHandler(onBack = onBack)
    // Keyed on phase, so it reruns on every phase change but refreshes only while the phase is
    // Checking. That includes the first composition.
    LaunchedEffect(phase.value) {
        if (phase.value == Phase.Checking) {
            onRefresh()
        }
    }
    // Clears isBaseReady whenever the ring is reported out of the base, so the battery row and the
    // start button cannot keep a stale ready state. A battery change also reruns the check.
    LaunchedEffect(isInBase.value, isBaseReady.value, batteryLevel) {
        if (!isInBase.value) {
            isBaseReady.value = false
        }
    }
    // Reports the phase on first composition and again on every change of phase or deviceState. A
    // deviceState change alone therefore reports the same phase again.
    LaunchedEffect(phase.value, deviceState) {
        onPhaseChanged(phase.value)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_background))
            .systemBarsPadding()
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        RingIllustration()
        // Checking, and any phase not listed here, falls through to the ready screen. Failed stays
        // on the updating screen so its step list can mark the failed stage and offer Retry.
        when (phase.value) {
            // Retry here and Start below call startDownload with the same state holders. A retry
            // therefore resets step, failure and progress before downloading again.
            Phase.Downloading, Phase.Transferring, Phase.Installing, Phase.Failed -> FirmwareUpdatingContent(
                modifier = Modifier.weight(1f),
                phase = phase.value,
                progress = progress.floatValue,
                ota = ota,
                enabled = enabled,
                step = step.value,
                failure = failure.value,
                onRetry = {
                    startDownload(
                        firmware, scope, downloading, step, phase, failure, otaStarted, progress, download, install
                    )
                }
            )
            // Completed is set only by startDownload, after install returns true.
            Phase.Completed -> UpdateSuccessContent(
                modifier = Modifier.weight(1f),
                version = version,
                onDone = onDone
            )
            else -> UpgradeReadyContent(
                modifier = Modifier.weight(1f),
                state = phase.value,
                isInBase = isInBase.value,
                batteryLevel = batteryLevel,
                isRefreshing = isRefreshing.value,
                isBaseReady = isBaseReady.value,
                onStart = {
                    startDownload(
                        firmware, scope, downloading, step, phase, failure, otaStarted, progress, download, install
                    )
                },
                onLater = onBack
            )
        }
    }
}

@Composable
fun FirmwareUpdatingContent(
    modifier: Modifier,
    phase: Phase,
    progress: Float,
    ota: RingEvent.OtaProgress?,
    enabled: Boolean,
    step: Step?,
    failure: FailureReason?,
    onRetry: () -> Unit
) {
    val failed = phase == Phase.Failed
    // The OTA percent is clamped to 0..100 before scaling. A missing event counts as 0, and a
    // value such as 130 counts as 1.
    val otaFraction = (ota?.percent?.toFloat() ?: 0f).coerceIn(0f, 100f) / 100f
    // Download covers the first 30% of the overall progress, the transfer the next 50%.
    val overallProgress = when (phase) {
        // For example, an OTA percent of 40 gives 0.3 + 0.4 × 0.5 = 0.5.
        Phase.Transferring -> 0.3f + otaFraction * 0.5f
        // Installing is pinned at 0.8, the end of the transfer share. Downloading and Failed use
        // the stored progress unchanged.
        Phase.Installing -> 0.8f
        else -> progress
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(start = 24.dp, top = 48.dp, end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Text(
                text = if (phase == Phase.Installing) "Installing firmware..." else "Updating firmware...",
                color = colorResource(R.color.text_primary),
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 29.sp
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                BulletPoint("Stay on the current page. Do not exit the app or lock your screen.")
                BulletPoint("Keep the device close to your phone to avoid Bluetooth disconnection.")
                BulletPoint(stringResource(R.string.firmware_upgrade_keep_charging))
            }
        }
        // The error line needs both the Failed phase and a recorded reason. NETWORK picks the
        // connection message, and any other reason picks the generic one.
        if (failed && failure != null) {
            Text(
                text = stringResource(if (failure == FailureReason.NETWORK) R.string.firmware_upgrade_connection_failed else R.string.firmware_upgrade_failed),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = colorResource(R.color.ring_battery_warning),
                fontSize = 14.sp
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // step is forced to null outside Failed. In Failed it defaults to Transfer when no step
        // was recorded, so the step list always has a stage to mark as failed.
        FirmwareProgressSteps(
            phase = phase,
            progress = overallProgress,
            ota = ota,
            enabled = enabled,
            step = if (failed) step ?: Step.Transfer else null,
            onRetry = onRetry
        )
    }
}

@Composable
fun UpgradeReadyContent(
    modifier: Modifier,
    state: Phase,
    isInBase: Boolean,
    batteryLevel: Int?,
    isRefreshing: Boolean,
    isBaseReady: Boolean,
    onStart: () -> Unit,
    onLater: () -> Unit
) {
    val checking = state == Phase.Checking
    // Mirrors the two check rows: the ring is in the base, the base is ready, and the battery is
    // at least 30.
    val canStart = isInBase && isBaseReady && hasEnoughBattery(batteryLevel)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, top = 58.dp),
        verticalArrangement = Arrangement.spacedBy(28.dp)
    ) {
        CheckStepRow(
            "Place the ring in the base and connect the base to a power source.",
            when {
                // The first row spins only while checking with the ring out of the base. Once the
                // ring is in the base, it shows success if the base is ready and a warning
                // otherwise.
                checking && !isInBase -> StepState.Checking
                isInBase && isBaseReady -> StepState.Success
                isInBase -> StepState.Abnormal
                else -> StepState.NotStarted
            }
        )
        CheckStepRow(
            "Both the base and the ring should have at least 30% battery remaining.",
            when {
                !isInBase -> StepState.NotStarted
                // Because && binds tighter than ||, a base that is not ready shows a spinner even
                // with a known battery level. An unknown level spins only while checking or
                // refreshing.
                !isBaseReady || batteryLevel == null && (checking || isRefreshing) -> StepState.Checking
                hasEnoughBattery(batteryLevel) -> StepState.Success
                // Example: in the base and ready, 25 gives Abnormal, 30 gives Success, and no
                // level with no check or refresh running gives NotStarted.
                batteryLevel == null -> StepState.NotStarted
                else -> StepState.Abnormal
            }
        )
        Spacer(modifier = Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            FirmwareActionButton(
                text = "Later",
                onClick = onLater,
                modifier = Modifier.weight(0.38f),
                primary = false
            )
            // Start stays disabled until canStart. Because it is emphasized, it keeps its dark
            // fill while disabled, and only the 0.3 text alpha shows that it is off.
            FirmwareActionButton(
                text = "Start Update",
                onClick = onStart,
                modifier = Modifier.weight(0.62f),
                enabled = canStart,
                emphasized = true
            )
        }
        Spacer(modifier = Modifier.height(72.dp))
    }
}

@Composable
fun UpdateSuccessContent(
    modifier: Modifier,
    version: String,
    onDone: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(50.dp))
        Text(
            "Update successful!",
            color = colorResource(R.color.text_primary),
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "Current Version: ${formatFirmwareVersion(version)}",
            color = colorResource(R.color.text_secondary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        Spacer(modifier = Modifier.weight(1f))
        FirmwareActionButton(
            text = "Done",
            onClick = onDone,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        )
        Spacer(modifier = Modifier.height(72.dp))
    }
}

@Composable
fun BulletPoint(text: String) {
    // Draws a warning-coloured bullet beside text that takes the remaining width and wraps.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            "•",
            color = colorResource(R.color.ring_battery_warning),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 15.sp
        )
        Text(
            text,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.text_primary),
            fontSize = 14.sp,
            lineHeight = 17.sp
        )
    }
}

@Composable
fun CheckStepRow(text: String, state: StepState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // All four states draw in a fixed 24dp slot, so the text column lines up across the rows.
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            when (state) {
                StepState.Success -> Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = colorResource(R.color.status_connected)
                )
                StepState.Abnormal -> Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = colorResource(R.color.ring_battery_warning)
                )
                // Checking layers an indeterminate spinner over a full grey track. NotStarted
                // below draws the same track with a zero-progress arc, which leaves an idle ring.
                // Both rings fill 80% of the slot.
                StepState.Checking -> Box(modifier = Modifier.fillMaxSize(0.8f)) {
                    CircularProgressIndicator(
                        progress = 1f,
                        modifier = Modifier.fillMaxSize(),
                        color = colorResource(R.color.ring_button_disabled),
                        strokeWidth = 2.4.dp
                    )
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxSize(),
                        color = colorResource(R.color.text_primary),
                        strokeWidth = 2.4.dp
                    )
                }
                StepState.NotStarted -> Box(modifier = Modifier.fillMaxSize(0.8f)) {
                    CircularProgressIndicator(
                        progress = 1f,
                        modifier = Modifier.fillMaxSize(),
                        color = colorResource(R.color.ring_button_disabled),
                        strokeWidth = 2.4.dp
                    )
                    CircularProgressIndicator(
                        progress = 0f,
                        modifier = Modifier.fillMaxSize(),
                        color = colorResource(R.color.text_primary),
                        strokeWidth = 2.4.dp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(20.dp))
        Text(
            text,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.text_primary),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 18.sp
        )
    }
}

@Composable
fun RingIllustration() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 36.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.firmware_ring_illustration),
            contentDescription = null,
            modifier = Modifier
                .height(238.dp)
                .width(280.dp)
        )
    }
}

@Composable
fun FirmwareProgressSteps(
    phase: Phase,
    progress: Float,
    ota: RingEvent.OtaProgress?,
    enabled: Boolean,
    step: Step?,
    onRetry: () -> Unit
) {
    // A non-null step is the only failure signal here, and FirmwareUpdatingContent passes null
    // unless the phase is Failed.
    val failed = step != null
    // A stage counts as done once the phase has reached a later stage or a later stage failed, and
    // never when it is itself the failed stage. Example: step Transfer gives downloadDone true and
    // transferDone false, while step Download leaves both false.
    val downloadDone = step != Step.Download &&
        (phase >= Phase.Transferring || step == Step.Transfer || step == Step.Install)
    // The >= comparisons rely on Phase's ordering. transferDone needs Installing or a later phase,
    // or an Install failure.
    val transferDone = step != Step.Download && step != Step.Transfer &&
        (phase >= Phase.Installing || step == Step.Install)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(R.color.text_on_primary))
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 72.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // The download indicator rescales its 0..0.3 share of overall progress to 0..1, so
            // 0.15 shows as 0.5. Past the share it clamps at 1.
            ProgressStepItem(
                label = "Download firmware",
                completed = downloadDone,
                active = !failed && phase == Phase.Downloading,
                progress = (progress / 0.3f).coerceIn(0f, 1f),
                failed = step == Step.Download
            )
            StatusDot(active = downloadDone)
            // The transfer indicator rescales 0.3..0.8 to 0..1, so 0.5 shows as 0.4. It does this
            // only when enabled and an OTA event exists; otherwise null makes ProgressStepItem
            // show an indeterminate spinner. On a transfer failure the label itself becomes the
            // error text.
            ProgressStepItem(
                label = if (step == Step.Transfer) {
                    "Firmware transfer fail, Please try again."
                } else {
                    stringResource(R.string.firmware_upgrade_transfer)
                },
                completed = transferDone,
                active = !failed && phase == Phase.Transferring,
                progress = if (enabled && ota != null) ((progress - 0.3f) / 0.5f).coerceIn(0f, 1f) else null,
                failed = step == Step.Transfer
            )
            StatusDot(active = transferDone)
            // Install has no measured progress, so it spins while active. It shows as done only
            // for Completed with no failed step, and here only FirmwareDebugPreview's final phase
            // reaches that, because the screen switches to UpdateSuccessContent on Completed.
            ProgressStepItem(
                label = if (step == Step.Install) "Firmware install fail, Please try again." else "Install firmware",
                completed = phase == Phase.Completed && step == null,
                active = !failed && phase == Phase.Installing,
                progress = null,
                failed = step == Step.Install
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // While nothing has failed, the button is a disabled, loading "Updating" pill. A failure
        // turns it into an enabled Retry that calls onRetry.
        FirmwareActionButton(
            text = if (failed) "Retry" else "Updating",
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
            enabled = failed,
            inverted = true,
            loading = !failed
        )
    }
}

@Composable
fun ProgressStepItem(
    label: String,
    completed: Boolean,
    active: Boolean,
    progress: Float?,
    failed: Boolean
) {
    // Colour precedence is failed, then completed, then inactive grey, and otherwise the active
    // dark colour. The same colour tints both the label and the end-state icon.
    val color = when {
        failed -> colorResource(R.color.ring_battery_critical)
        completed -> colorResource(R.color.text_primary)
        !active -> colorResource(R.color.ring_button_disabled)
        else -> colorResource(R.color.text_primary)
    }
    Row(
        modifier = Modifier.height(22.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(22.dp), contentAlignment = Alignment.Center) {
            // The icon branch checks active first, then the idle not-failed, not-completed case,
            // and only otherwise shows the error or check icon.
            if (active) {
                Box(modifier = Modifier.size(19.dp)) {
                    // A full grey track sits under the dark progress arc. A null progress draws a
                    // zero arc here, and the spinner below covers it.
                    CircularProgressIndicator(
                        progress = 1f,
                        modifier = Modifier.size(19.dp),
                        color = colorResource(R.color.ring_button_disabled),
                        strokeWidth = 2.4.dp
                    )
                    CircularProgressIndicator(
                        progress = progress ?: 0f,
                        modifier = Modifier.size(19.dp),
                        color = colorResource(R.color.text_primary),
                        strokeWidth = 2.4.dp
                    )
                    // Without a known progress an indeterminate spinner is shown on top.
                    if (progress == null) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(19.dp),
                            color = colorResource(R.color.text_primary),
                            strokeWidth = 2.4.dp
                        )
                    }
                }
            } else if (!failed && !completed) {
                // Idle state: a grey track with an empty arc and no spinner.
                Box(modifier = Modifier.size(19.dp)) {
                    CircularProgressIndicator(
                        progress = 1f,
                        modifier = Modifier.size(19.dp),
                        color = colorResource(R.color.ring_button_disabled),
                        strokeWidth = 2.4.dp
                    )
                    CircularProgressIndicator(
                        progress = 0f,
                        modifier = Modifier.size(19.dp),
                        color = colorResource(R.color.text_primary),
                        strokeWidth = 2.4.dp
                    )
                }
            } else {
                Icon(
                    imageVector = if (failed) Icons.Filled.ErrorOutline else Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = color
                )
            }
        }
        Text(
            label,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp
        )
    }
}

@Composable
fun StatusDot(active: Boolean) {
    // A 2dp vertical line at the end of a 12dp box forms the connector between two step rows. It
    // turns dark once the step above it is done.
    Box(
        modifier = Modifier
            .width(12.dp)
            .height(16.dp)
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .width(2.dp)
                .height(16.dp)
                .background(if (active) colorResource(R.color.text_primary) else colorResource(R.color.ring_button_disabled))
        )
    }
}

@Composable
fun FirmwareActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    primary: Boolean = true,
    inverted: Boolean = false,
    emphasized: Boolean = false,
    loading: Boolean = false
) {
    // inverted wins over every other flag. A disabled emphasized button keeps the dark primary
    // fill, while other disabled buttons turn grey. Colour changes animate instead of jumping.
    val backgroundColor by animateColorAsState(
        when {
            inverted -> colorResource(R.color.ring_intro_accent)
            !enabled && emphasized -> colorResource(R.color.text_primary)
            !enabled -> colorResource(R.color.ring_button_disabled)
            primary -> colorResource(R.color.text_primary)
            else -> colorResource(R.color.ring_button_disabled)
        }
    )
    // The content colour ignores enabled, so dimming comes only from contentAlpha.
    val contentColor by animateColorAsState(
        when {
            inverted -> colorResource(R.color.ring_intro_text)
            primary -> colorResource(R.color.text_on_primary)
            else -> colorResource(R.color.text_primary)
        }
    )
    // A loading button stays at full alpha even when disabled. Its content is then scaled by 0.6
    // below, so loading text shows at 60% and plain disabled text at 30%.
    val contentAlpha by animateFloatAsState(if (!enabled && !loading) 0.3f else 1f)
    // The click handler is off whenever the button is disabled. Loading also widens the side
    // padding from 16dp to 25dp.
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(backgroundColor)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = if (loading) 25.dp else 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val color = contentColor.copy(alpha = contentAlpha * (if (loading) 0.6f else 1f))
            if (loading) {
                // The spinner uses the same dimmed colour as the label.
                Box(modifier = Modifier.size(20.dp)) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = color,
                        strokeWidth = 3.dp
                    )
                }
            }
            Text(
                text,
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun FirmwareDebugPreview(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Phase and progress are saveable, but the Unit-keyed effect below restarts its script
    // whenever this composable enters composition again.
    var uiPhase by rememberSaveable { mutableStateOf(Phase.Checking) }
    var uiProgress by rememberSaveable { mutableFloatStateOf(0f) }
    BackHandler(onBack = onClick)
    // Scripted run: Downloading and Installing take 10 ticks each and Transferring takes 20, at
    // 200ms per tick. That is 8 seconds in total before Completed.
    LaunchedEffect(Unit) {
        val phases = listOf(Phase.Downloading, Phase.Transferring, Phase.Installing)
        phases.forEach { p ->
            uiPhase = p
            val steps = if (p == Phase.Transferring) 20 else 10
            // uiProgress is i/20, so Downloading runs from 0 to 0.45, and its indicator, scaled by
            // 1/0.3, is full from i = 6. Transferring shows 0.3 and a spinner because ota is null,
            // and Installing is fixed at 0.8.
            repeat(steps) { i -> uiProgress = i / 20f; delay(200) }
        }
        uiPhase = Phase.Completed
    }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_background))
            .systemBarsPadding()
    ) {
        // With step and failure null, the error line never appears and the Retry button stays
        // disabled.
        FirmwareUpdatingContent(
            modifier = Modifier.fillMaxSize(),
            phase = uiPhase,
            progress = uiProgress,
            ota = null,
            enabled = enabled,
            step = null,
            failure = null,
            onRetry = onClick
        )
    }
}

/**
 * Starts one download-then-install run in scope and returns at once. All results reach the UI only
 * through the caller's state holders.
 */
fun startDownload(
    firmware: FirmwareInfo?,
    scope: CoroutineScope,
    downloading: androidx.compose.runtime.MutableState<Boolean>,
    step: androidx.compose.runtime.MutableState<Step?>,
    phase: androidx.compose.runtime.MutableState<Phase>,
    failure: androidx.compose.runtime.MutableState<FailureReason?>,
    otaStarted: androidx.compose.runtime.MutableState<Boolean>,
    progress: MutableFloatState,
    download: suspend (FirmwareInfo, (Long, Long) -> Unit) -> File,
    install: suspend (File, FirmwareInfo) -> Boolean
) {
    // Ignores calls while a run is in progress, so a double tap on Start or Retry launches only
    // one job.
    if (downloading.value) return
    // Without firmware info it fails the download stage at once, without launching a coroutine.
    if (firmware == null) {
        markFailed(downloading, step, phase, Step.Download)
        return
    }
    // Resets all run state before the coroutine starts. The first frame after the tap therefore
    // shows Downloading with empty indicators and no old failure.
    downloading.value = true
    step.value = null
    failure.value = null
    otaStarted.value = false
    progress.floatValue = 0f
    phase.value = Phase.Downloading
    scope.launch {
        val file = try {
            // The callback maps bytes to the 0..0.3 download share, so 512 of 1024 gives 0.15. A
            // total of 0 or less leaves progress unchanged instead of dividing by it.
            download(firmware) { downloaded, total ->
                if (total > 0) progress.floatValue = downloaded.toFloat() / total * 0.3f
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a cancelled scope ends the job instead of showing a
            // failed download.
            throw e
        } catch (e: Exception) {
            // Only an IOException records NETWORK. Any other exception still fails the Download
            // step, with the reason left at the null set above.
            if (e is java.io.IOException) failure.value = FailureReason.NETWORK
            markFailed(downloading, step, phase, Step.Download)
            return@launch
        }
        // Progress snaps to the end of the download share before the phase moves on, so the
        // transfer starts from exactly 0.3.
        progress.floatValue = 0.3f
        phase.value = Phase.Transferring
        // A false result marks the transfer step as failed; a true result completes the update.
        if (!install(file, firmware)) {
            markFailed(downloading, step, phase, Step.Transfer)
        } else {
            phase.value = Phase.Completed
        }
    }
}

/**
 * Clamps to 0..100 before the 30 threshold. null gives false, 30 gives true, 150 counts as 100,
 * and -5 counts as 0.
 */
fun hasEnoughBattery(batteryLevel: Int?): Boolean = batteryLevel?.coerceIn(0, 100)?.let { it >= 30 } ?: false

/**
 * The only place the phase becomes Failed. It clears downloading so startDownload can run again,
 * and it records which step failed for FirmwareProgressSteps.
 */
fun markFailed(
    downloading: androidx.compose.runtime.MutableState<Boolean>,
    step: androidx.compose.runtime.MutableState<Step?>,
    phase: androidx.compose.runtime.MutableState<Phase>,
    failedStep: Step
) {
    downloading.value = false
    step.value = failedStep
    phase.value = Phase.Failed
}
