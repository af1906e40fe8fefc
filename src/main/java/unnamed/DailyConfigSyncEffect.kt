/*
 * Submits the current pair to the gate and, only if that returns true, replaces it with the gate's
 * pending request value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.Pair

internal suspend fun DailyConfigSyncEffect(timePickerState: RequestGate, configState: MutableState<Pair<Int, Int>>) {
    val currentConfig = configState.value
    if (timePickerState.submitRequest(currentConfig) == true) {
        configState.value = timePickerState.pendingRequest.value
    }
}
