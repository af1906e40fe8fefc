/*
 * Emits true on the slot's events flow; UnFieldIntroduceClear emits null on the same flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class UnFieldIntroduceEmitTrue(
    private val slot: ComposableSlot,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        slot.events.emit(true)
    }
}
