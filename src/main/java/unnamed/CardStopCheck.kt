/*
 * Enables recording whenever the UI mode is anything but Stop, always without resuming the timer.
 */
package unnamed

class CardStopCheck(
    private val controller: CardRecordingController,
    private val uiState: CardUiState,
) {
    suspend fun run() {
        val shouldPause = uiState.mode != CardMode.Stop
        controller.setRecordingEnabled(enabled = shouldPause, resumeTimer = false)
    }
}
