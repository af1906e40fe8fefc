package com.lorleto.prirelia.common.ui.settings.devices

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import java.io.File
import java.io.IOException
import unnamed.BaseActivity
import unnamed.ConfigManager
import unnamed.DeviceState
import unnamed.FailureReason
import unnamed.FirmwareActionButton
import unnamed.FirmwareInfo
import unnamed.FirmwareUpdatingContent
import unnamed.Phase
import unnamed.RingDeviceViewModel
import unnamed.RingIllustration
import unnamed.Step
import unnamed.UpdateSuccessContent
import unnamed.startDownload

/*
 * The settings' firmware screens, written from their activities' calls (they stood nowhere): the
 * version page (the ring's version and the server's firmware check, whose update opens the upgrade
 * screen for a result), and the upgrade screen's two flows on the firmware upgrade UI's pieces
 * (FirmwareUpgradeUiKt): the guided one and the download one.
 */

/** The app's settings as the firmware upgrade screen reads them (appContainer). */
val BaseActivity.appContainer: ConfigManager get() = ConfigManager.getInstance(this)

/**
 * Whether the upgrade screen runs the guided upgrade (the ring in its charging base) instead of
 * the download flow. No setting or remote key of the app turns it on, and the guided upgrade's
 * base checks are never met (the upgrade UI sets no ring as being in its base): off.
 */
@Suppress("UnusedReceiverParameter", "FunctionOnlyReturningConstant")
fun ConfigManager.firmwareUpgradeEnabled(): Boolean = false

/** The shown ring's state the guided upgrade is drawn for. */
private data class ShownRing(val connected: Boolean, val version: String?) : DeviceState

/** The upgrade screen's Done: the upgrade is reported to the version page, and the screen closes. */
private fun Activity.finishUpgraded() {
    setResult(Activity.RESULT_OK)
    finish()
}

/** The guided upgrade (the ring in its base) on the shown ring's state. */
@Composable
fun FirmwareUpgradeScreen(viewModel: RingDeviceViewModel, onBack: () -> Unit) {
    val activity = LocalContext.current as Activity
    val battery by viewModel.batteryLevel.collectAsState()
    val firmware by viewModel.firmwareInfo.collectAsState()
    val version by viewModel.firmwareVersion.collectAsState()
    val ota by viewModel.otaProgress.collectAsState()
    val connection by viewModel.connectionState.collectAsState()
    unnamed.FirmwareUpgradeScreen(
        batteryLevel = battery,
        firmware = firmware,
        deviceState = ShownRing(connection == com.prirelia.ring.sdk.ConnectionState.Connected, version),
        version = version.orEmpty(),
        ota = ota,
        enabled = true,
        onRefresh = viewModel::checkForUpdate,
        onPhaseChanged = {},
        download = { info, onProgress -> viewModel.repository.downloadFirmware(info, onProgress) ?: throw IOException("Firmware file validation failed") },
        install = viewModel::installFirmware,
        onBack = onBack,
        onDone = activity::finishUpgraded,
    )
}

/**
 * The download flow: the ring's version and the server's firmware; Update downloads the image
 * ([onDownload], null when it fails its checks) and sends it to the ring ([onInstall]), with the
 * upgrade UI's progress, retry and success pages.
 */
@Composable
fun FirmwareDownloadScreen(
    viewModel: RingDeviceViewModel,
    onCheckForUpdate: () -> Unit,
    onDownload: suspend (FirmwareInfo, (Long, Long) -> Unit) -> File?,
    onInstall: suspend (File, FirmwareInfo) -> Boolean,
    onBack: () -> Unit,
) {
    val activity = LocalContext.current as Activity
    val firmware by viewModel.firmwareInfo.collectAsState()
    val version by viewModel.firmwareVersion.collectAsState()
    val checking by viewModel.checking.collectAsState()
    val ota by viewModel.otaProgress.collectAsState()
    val scope = rememberCoroutineScope()
    val phase = remember { mutableStateOf(Phase.Checking) }
    val progress = remember { mutableFloatStateOf(0f) }
    val downloading = remember { mutableStateOf(false) }
    val step = remember { mutableStateOf<Step?>(null) }
    val failure = remember { mutableStateOf<FailureReason?>(null) }
    val otaStarted = remember { mutableStateOf(false) }
    BackHandler(onBack = onBack)
    LaunchedEffect(Unit) { onCheckForUpdate() }
    val start = {
        startDownload(
            firmware, scope, downloading, step, phase, failure, otaStarted, progress,
            { info, onProgress -> onDownload(info, onProgress) ?: throw IOException("Firmware file validation failed") },
            onInstall,
        )
    }
    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.page_background)).systemBarsPadding()) {
        Spacer(modifier = Modifier.height(30.dp))
        RingIllustration()
        when (phase.value) {
            Phase.Downloading, Phase.Transferring, Phase.Installing, Phase.Failed -> FirmwareUpdatingContent(
                modifier = Modifier.weight(1f), phase = phase.value, progress = progress.floatValue, ota = ota,
                enabled = true, step = step.value, failure = failure.value, onRetry = start,
            )
            Phase.Completed -> UpdateSuccessContent(
                modifier = Modifier.weight(1f), version = version.orEmpty(), onDone = activity::finishUpgraded,
            )
            else -> FirmwareStatus(Modifier.weight(1f), version, firmware, checking, onUpdate = start)
        }
    }
}

/** The version page: the ring's version and the server's firmware; Update opens the upgrade screen. */
@Composable
fun FirmwareVersionScreen(
    activity: Activity,
    viewModel: RingDeviceViewModel,
    upgradeResultLauncher: ActivityResultLauncher<Intent>,
) {
    val firmware by viewModel.firmwareInfo.collectAsState()
    val version by viewModel.firmwareVersion.collectAsState()
    val checking by viewModel.checking.collectAsState()
    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.page_background)).systemBarsPadding()) {
        Text(
            "←", modifier = Modifier.clickable { activity.finish() }.padding(16.dp),
            color = colorResource(R.color.text_primary), fontSize = 22.sp,
        )
        FirmwareStatus(Modifier.weight(1f), version, firmware, checking) {
            upgradeResultLauncher.launch(Intent(activity, SettingsFirmwareUpgradeActivity::class.java))
        }
    }
}

/** The ring's version, then the check's answer: a newer firmware with its notes and Update, up to date, or no answer. */
@Composable
private fun FirmwareStatus(modifier: Modifier, version: String?, firmware: FirmwareInfo?, checking: Boolean, onUpdate: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Firmware Version", color = colorResource(R.color.text_primary), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Text("Current Version: " + formatFirmwareVersion(version), color = colorResource(R.color.text_secondary), fontSize = 14.sp)
            when {
                checking -> CircularProgressIndicator()
                firmware == null -> Text("Unable to check firmware version.", color = colorResource(R.color.text_secondary), fontSize = 15.sp)
                firmware.updateAvailable -> {
                    Text("Update Available", color = colorResource(R.color.text_primary), fontSize = 28.sp, fontWeight = FontWeight.SemiBold)
                    Text("Latest Update: " + formatFirmwareVersion(firmware.versionName), color = colorResource(R.color.text_secondary), fontSize = 15.sp)
                    firmware.releaseNotes?.takeIf { it.isNotBlank() }?.let { Text(it, color = colorResource(R.color.text_secondary), fontSize = 14.sp) }
                }
                else -> Text("Your firmware is up to date.", color = colorResource(R.color.text_primary), fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        FirmwareActionButton(
            text = "Update", onClick = onUpdate, modifier = Modifier.fillMaxWidth(),
            enabled = !checking && firmware?.updateAvailable == true, emphasized = true,
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
