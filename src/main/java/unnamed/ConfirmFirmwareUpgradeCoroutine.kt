/*
 * Starts a manually triggered firmware upgrade only when FirmwareRules resolves the firmware to
 * NeedsConfirmation, and any other mode yields a Failed outcome without calling the repository.
 * While the upgrade runs, progress callbacks write a percentage into the view model's UI state.
 * The outcome is stored once runUpgrade returns. The finally block then always passes the current
 * state through copyIdle, whether the upgrade finished, threw or was cancelled.
 */
package unnamed

class ConfirmFirmwareUpgradeCoroutine(
    private val viewModel: CardDeviceViewModel,
    private val firmware: FirmwareInfo,
    private val target: CardOtaTarget
) {
    suspend operator fun invoke() {
        try {
            val repo = viewModel.cardRepository
            val progressReporter =
                { bytesRead: Long, totalBytes: Long ->
                    viewModel.setUiState(
                        viewModel.getUiState()
                            .updateSuspend(operationNow = (bytesRead.times(100).div(totalBytes)).toInt())
                    )
                }
            val outcome =
                if (FirmwareRules.resolveMode(
                        updateAvailable = firmware.updateAvailable,
                        otaScheme = firmware.otaScheme,
                        latestVersion = firmware.versionName,
                        fileSizeBytes = firmware.fileSize,
                        manualTrigger = true
                    ) != Palette.NeedsConfirmation
                ) {
                    UpgradeResult.Failure(UpdateError.Failed)
                } else {
                    repo.runUpgrade(
                        target,
                        progressReporter,
                        CardFirmwareUpgradeContinuation(
                            cardRepository = repo,
                            firmware = firmware,
                            target = target,
                            progressReporter = progressReporter
                        )
                    )
                }
            viewModel.setUiState(viewModel.getUiState().updateSuspend(isUpgrading = false, outcome = outcome))
        } finally {
            viewModel.setUiState(viewModel.getUiState().copyIdle())
        }
    }
}
