/*
 * Extends a modifier with remembered offset and size state, then attaches a pointer handler built
 * from the list state, an active flag and keyed callbacks that share that state.
 */
package unnamed

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset

fun ComposeLayoutContent(
    state: StateHolder,
    owner: FlowRunner,
    onAction: (Offset) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
): Modifier = modifier.composed {
    // The same offset and size holders go to both PositionModifier and PositionChangeLauncher, so
    // they work on one shared value.
    val offset  = remember { mutableStateOf(Offset.Zero) }
    val size    = remember { mutableStateOf(DragEvent2.Zero) }
    val scope   = rememberCoroutineScope()
    val positionCallback = remember { PositionModifier(offset, size) }
    val modifier = cpo.a(this, positionCallback)
    val listState = state.listState
    val key = state.key
    // Active while the key check holds or the list is not enabled
    val active = derivedStateOf(DraggingKeyCheck(key, listState)).value ||
        !state.listState.enabled.value
    // Each keyed remember rebuilds its callback only when its inputs change, so the handler's
    // collaborators stay stable across recompositions.
    val callback = remember(scope, state, onAction) {
        PositionChangeLauncher(scope, onAction, state, offset, size)
    }
    val owner2 = remember(state, onClose) {
        ReorderableDragStopper(state, onClose)
    }
    val owner3 = remember(state) {
        DragDeltaHandler(state)
    }
    ozc.a(
        modifier,
        o6j.a,
        ReorderablePointerHandler(listState, owner2, active, owner, callback, owner3),
    )
}
