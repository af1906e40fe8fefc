/*
 * Runs a firmware upgrade and reports it only through the passed Compose states. The download
 * fills the first 30% of progressFraction, then the file goes to applyFirmware. A false result or
 * any thrown error records an error and calls markFailed with the step to offer for retry. Success
 * clears the retry dialog and moves currentProgress to Installing.
 */
@file:JvmName("FirmwareUpgradeUiKt")

package unnamed

import java.io.File
import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState

/**
 * Orchestrates the firmware upgrade sequence.
 */
suspend fun startFirmwareUpgrade(
    downloadFirmware: suspend (FirmwareInfo, (Long, Long) -> Unit) -> File,
    firmware: FirmwareInfo,
    applyFirmware: suspend (File, FirmwareInfo) -> Boolean,
    progressFraction: MutableFloatState,
    currentProgress: MutableState<OtaProgress>,
    operationError: MutableState<UpgradeError?>,
    isInstalled: MutableState<Boolean?>,
    showRetryDialog: MutableState<TransferStep?>
) {
    try {
        val firmwareFile = downloadFirmware(firmware) { downloaded, total ->
            if (total > 0L) {
                // Scales the download into the 0 to 0.3 range: 50 of 200 bytes gives 0.25 × 0.3 =
                // 0.075. A total of zero or less leaves the bar unchanged.
                progressFraction.floatValue = downloaded.toFloat() / total * 0.3f
            }
        }

        progressFraction.floatValue = 0.3f
        currentProgress.value = OtaProgress.Transferring
        val applied = applyFirmware(firmwareFile, firmware)

        if (!applied) {
            operationError.value = UpgradeError.Operation
            markFailed(
                isInstalled,
                showRetryDialog,
                currentProgress,
                TransferStep.Transfer
            )
            return
        }

        isInstalled.value = false
        showRetryDialog.value = null
        currentProgress.value = OtaProgress.Installing
    } catch (cancel: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as an upgrade failure.
        throw cancel
    } catch (t: Throwable) {
        operationError.value = classifyError(t)

        // Maps the stage that failed to the step offered for retry
        val failedStep = when (currentProgress.value.ordinal) {
            // Depends on the declaration order of OtaProgress, so the step follows whichever
            // progress value was set last before the throw.
            3 -> TransferStep.Download
            4 -> TransferStep.Transfer
            5 -> TransferStep.Install
            else -> TransferStep.Download
        }

        markFailed(
            isInstalled,
            showRetryDialog,
            currentProgress,
            failedStep
        )
    }
}
