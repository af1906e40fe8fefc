/*
 * Suspends until the recording repository's refresh call returns.
 */
package unnamed

class StopWifiTransferJob(private val viewModel: CardRecordingDataViewModel) {
    suspend fun run() {
        viewModel.recordingRepository.refresh()
    }
}
