/*
 * Suspends while collecting the device manager's device flow, passing each emission to the
 * snapshot channel's update.
 */
package unnamed

internal class RingGestureStartCollector(private val viewModel: RingAudioGestureProcessor) {
    suspend operator fun invoke() {
        val snapshot = viewModel.snapshotChannel
        val devices = viewModel.ringDeviceManager.devices
        devices.flow.collect(snapshot::update)
    }
}
