/*
 * Emits File on the view model's event sender and leaves the loading flag unchanged.
 */
package unnamed

class FileItemEmitter(private val viewModel: ViewModel2) {
    suspend operator fun invoke() {
        viewModel.eventSender.emit(ItemKind.File)
    }
}
