/*
 * Runs a release action, then atomically lowers the cache counter by one, but only if its slot
 * bits still match the captured index.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CounterDecrementTask(
    val onRelease: ArticleCache.CacheAction,
    val cache: ArticleCache,
    val slotIndex: Ref.IntRef
) : () -> Unit {

    override fun invoke() {
        onRelease.run()

        val counterValue = cache.counter
        val targetSlotIndex = slotIndex.element

        // Decrement only while bits 27..30 of the counter still hold the captured slot index
        while (true) {
            val current = counterValue.get()
            // For example, current = 0x18000005 gives (current shr 27) and 15 = 3, so a target of
            // 3 writes 0x18000004.
            val currentSlotIndex = (current shr 27) and 15

            val shouldDecrement = targetSlotIndex == currentSlotIndex
            val newValue = if (shouldDecrement) current - 1 else current

            // A failed CAS rereads the counter and tries again. When the slot does not match, the
            // same value is written back, which ends the loop.
            if (counterValue.compareAndSet(current, newValue)) {
                break
            }
        }

    }
}
