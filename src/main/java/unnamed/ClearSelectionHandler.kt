package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class ClearSelectionHandler(
    private val selection: PlayerState,
    private val onClear: ReleaseAction,
) : PointerInputEventHandler {
    override suspend fun ScopeOwner.invoke() {
        PointerInputSuspender.runGestures(this) {
            val down = PointerEventAwaiter.awaitDown(this, MainDispatcher.Main)
            val consume = PointerConsumption.awaitConsumed(this, down, MainDispatcher.Initial)
            // Clears only when no handler consumed the press and a selection currently exists; a
            // consumed press leaves the selection alone.
            if (!consume && selection.currentSelection() != null) {
                onClear()
            }
        }
    }
}
