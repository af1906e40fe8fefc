package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

suspend fun AudioInputRowCoroutine(
    inputEnabled: Boolean,
    wasRecording: Boolean,
    micActive: MutableState<Boolean>,
    hasRoute: MutableState<Boolean>,
) {
    // Cleared on every call, so it ends false unless all three conditions hold.
    micActive.value = false

    if (inputEnabled && hasRoute.value && !wasRecording) {
        // Wait for the next frame before marking it active again
        withFrameNanos { }
        micActive.value = true
    }
}
