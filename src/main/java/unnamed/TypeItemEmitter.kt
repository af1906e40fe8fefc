/*
 * Emits Type on the view model's event sender and leaves the loading flag unchanged.
 */
package unnamed

class TypeItemEmitter(private val viewModel: ViewModel2) {
    suspend operator fun invoke() {
        viewModel.eventSender.emit(ItemKind.Type)
    }
}
