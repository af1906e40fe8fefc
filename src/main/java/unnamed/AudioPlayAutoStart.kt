/*
 * Gates a single suspending duration refresh behind a flag fixed at construction.
 */
package unnamed

// Runs [AudioPlayViewModel.refreshDuration] once when enabled.
class AudioPlayAutoStart(
    private val enabled: Boolean,
    private val viewModel: AudioPlayViewModel,
) {
    suspend fun run() {
        if (enabled) {
            viewModel.refreshDuration()
        }
    }
}
