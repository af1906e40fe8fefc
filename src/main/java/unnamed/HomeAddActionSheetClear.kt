/*
 * Emits null on the view model's event flow, the counterpart to HomeAddScanEmit, which emits
 * ItemKind.Scan on the same flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class HomeAddActionSheetClear(
    private val viewModel: ViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(null)
    }
}
