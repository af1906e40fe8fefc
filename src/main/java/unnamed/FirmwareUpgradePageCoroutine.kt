/*
 * Advances a firmware upgrade screen by one step, chosen by the ordinal of the current upgrade
 * state. The three MutableState flags are shared across calls, so each one-off action in the
 * ordinal 1 branch runs at most once.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun runFirmwareUpgradePage(
    navigateToBoundDeviceDetail: () -> Unit,
    progressState: MutableState<UpgradeState>,
    hasStartedInstall: MutableState<Boolean>,
    didNavigateHome: MutableState<Boolean>,
    didAutoReboot: MutableState<Boolean>,
) {
    // Handle state transitions by the ordinal of the current upgrade state
    when (progressState.value.ordinal) {
        // Ordinal 0 waits 700 ms, then sets the state to Checking.
        0 -> {
            delay(700L)
            progressState.value = UpgradeState.Checking
        }
        1 -> {
            if (!hasStartedInstall.value) {
                // The flag is set only after the delay, so a call cancelled during the wait leaves
                // it false and a later call waits again.
                delay(700L)
                hasStartedInstall.value = true
            }
            if (!didNavigateHome.value) {
                // The flag is set before navigating, so repeated calls never navigate twice.
                didNavigateHome.value = true
                navigateToBoundDeviceDetail()
            }
            if (!didAutoReboot.value) {
                delay(700L)
                didAutoReboot.value = true
            }
        }
        else -> Unit
    }
}
