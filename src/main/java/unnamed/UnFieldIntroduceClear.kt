/*
 * Emits null on the slot's events flow, the counterpart to UnFieldIntroduceEmitTrue, which emits
 * true on it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class UnFieldIntroduceClear(
    private val slot: ComposableSlot,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        slot.events.emit(null)
    }
}
