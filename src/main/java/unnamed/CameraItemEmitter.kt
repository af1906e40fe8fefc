/*
 * Clears the loading flag, then emits Camera on the view model's event sender.
 */
package unnamed

class CameraItemEmitter(private val viewModel: ViewModel2) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = false
        viewModel.eventSender.emit(ItemKind.Camera)
    }
}
