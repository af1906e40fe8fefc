/*
 * Detects taps in a pointer-input scope and passes each one to a callback built from the coroutine
 * scope, the item's index, the list loader and the selected-index holder, which the scroll job
 * below then uses.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class ItemPickerPointerHandler(
    private val scope: CoroutineScope,
    private val itemIndex: Int,
    private val listState: BillingItemLoader,
    private val selectedIndexState: ValueHolder7<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        PointerEventAwaiter.detectTaps(
            this,
            null,
            null,
            ItemPickerTapCallback(
                this@ItemPickerPointerHandler.scope,
                itemIndex,
                listState,
                selectedIndexState
            )
        )
    }
}
