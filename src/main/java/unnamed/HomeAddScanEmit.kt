/*
 * Emits ItemKind.Scan on the view model's event flow, suspending as long as that flow's emit does.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class HomeAddScanEmit(
    private val viewModel: ViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(ItemKind.Scan)
    }
}
