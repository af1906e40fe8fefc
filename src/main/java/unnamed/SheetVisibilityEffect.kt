package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Showing clears hiding and sets shown at once; hiding sets hiding, waits 100 ms, then clears
 * shown.
 */
internal suspend fun sheetVisibilityEffect(
    visible: Boolean,
    hiding: MutableState<Boolean>,
    shown: MutableState<Boolean>,
) {
    if (visible) {
        hiding.value = false
    } else {
        // Mark the content as hiding first and give it time before removing it
        hiding.value = true
        delay(100L)
    }
    shown.value = visible
}
