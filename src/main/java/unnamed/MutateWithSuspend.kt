/*
 * Runs a suspend block under a handle's mutex after registering the caller as the current mutator.
 * The current coroutine's Job and the given priority form a MutatorSlot, which is handed to
 * MutatorHandle.tryMutate before the lock is taken. After the block finishes or throws, the slot
 * is cleared from the handle only if it is still the current one, and then the mutex is released.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.MutateWithSuspend(
    priority: MutationPriority,
    handle: MutatorHandle,
    block: suspend (Any?) -> Any?,
    argument: Any?
): Any? {
    // The calling context must hold a Job; without one the `!!` throws before anything is
    // registered.
    val currentCoroutine = coroutineContext[Job]!!
    val mutatorSlot = MutatorSlot(priority, currentCoroutine)
    MutatorHandle.tryMutate(handle, mutatorSlot)

    // Attempt to acquire the mutex and execute the block.
    val mutex = handle.mutex
    mutex.lock(null)
    try {
        try {
            return block(argument)
        } finally {
            val atomicRef = handle.currentMutator
            // Clears the slot only while it is still the current mutator; if another slot has
            // replaced it, the loop breaks and leaves that one in place.
            while (!atomicRef.compareAndSet(mutatorSlot, null)) {
                if (atomicRef.get() != mutatorSlot) {
                    break
                }
            }
        }
    } finally {
        mutex.unlock(null)
    }
}
