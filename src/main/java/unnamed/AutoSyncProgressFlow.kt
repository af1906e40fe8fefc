/*
 * Maps auto-sync progress through the view model's mapper, yielding null unless progress exists
 * and its deviceId matches the sync state's.
 */
package unnamed

internal class AutoSyncProgressFlow(
    private val viewModel: RecordingViewModel,
) {
    suspend operator fun invoke(syncState: RingClientHolder?, progressState: RingAutoSyncProgress?): Any? {
        if (progressState == null) return null
        if (progressState.deviceId != syncState?.deviceId) return null
        return viewModel.progressMapper.map(progressState)
    }
}
