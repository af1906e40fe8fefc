/*
 * Emits Sketch on the view model's event sender and leaves the loading flag unchanged.
 */
package unnamed

class SketchItemEmitter(private val viewModel: ViewModel2) {
    suspend operator fun invoke() {
        viewModel.eventSender.emit(ItemKind.Sketch)
    }
}
