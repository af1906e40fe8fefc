/*
 * Emits DeviceAudio on the view model's event sender and leaves the loading flag unchanged.
 */
package unnamed

class DeviceAudioItemEmitter(private val viewModel: ViewModel2) {
    suspend operator fun invoke() {
        viewModel.eventSender.emit(ItemKind.DeviceAudio)
    }
}
