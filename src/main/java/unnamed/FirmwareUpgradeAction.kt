/*
 * No-argument callback that captures a device's firmware info, a coroutine scope, Compose state
 * holders and the download and verify steps, and starts the firmware upgrade with them when
 * invoked.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.io.File

class FirmwareUpgradeAction(
    private val device: FirmwareInfo,
    private val scope: CoroutineScope,
    private val checking: MutableState<Boolean>,
    private val firmwareState: MutableState<UpgradeStage?>,
    private val progressState: MutableState<UpgradeProgress>,
    private val statusState: MutableState<UpgradeMessage?>,
    private val busyState: MutableState<Boolean>,
    private val progress: MutableFloatState,
    private val downloader: suspend (
        FirmwareInfo,
        (Long, Long) -> Unit
    ) -> File?,
    private val verifier: suspend (File, FirmwareInfo) -> Boolean
) : () -> Unit {
    override fun invoke() {
        // Each invocation calls startFirmwareUpgrade again with the same captured states, so
        // repeated calls each reach it.
        startFirmwareUpgrade(
            device,
            scope,
            checking,
            firmwareState,
            progressState,
            statusState,
            busyState,
            progress,
            downloader,
            verifier
        )
    }
}
