/*
 * Runs gesture detection on a pointer scope with an effect built from the held coroutine scope and
 * slot. It also nests a callback that emits null on that slot's events flow.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class UnFieldIntroducePointerHandler(
    private val scope: CoroutineScope,
    private val slot: ComposableSlot,
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        // The pointer scope is passed as this; the stored CoroutineScope goes only to
        // unFieldIntroduceEffect, not to detectGestures.
        PointerEventAwaiter.detectGestures(
            this,
            null,
            null,
            unFieldIntroduceEffect(scope, slot),
        )
    }

    /**
     * Does the same as the top-level UnFieldIntroduceClear: it emits null on the slot's events
     * flow.
     */
    class UnFieldIntroduceClearInner(
        private val slot: ComposableSlot,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            slot.events.emit(null)
        }
    }
}
