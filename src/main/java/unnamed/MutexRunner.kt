/*
 * Runs a NoteRecord computation once under a mutex and publishes its result to scope, which
 * runOnce reads through awaitResult before running its action.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexRunner(
    val key: String,
    val tag: String,
    val handler: CachedTokenResolver,
) {
    val mutex = Mutex()
    val scope = StateHolderFactory2.create()
    var running = false
    var result: NoteRecord? = null

    suspend fun runOnce(action: AudioNoteActionLambda): NoteRecord? {
        val outcome = scope.awaitResult()
        // The action runs only after awaitResult returns, and the outcome is returned unchanged.
        action.invoke()
        return outcome
    }

    // Runs the block only on the first call; later calls return the stored result.
    suspend fun runLocked(onStart: () -> Unit, block: suspend () -> NoteRecord?): NoteRecord? {
        return mutex.withLock {
            // onStart runs on every call while the lock is held, even when the block is skipped.
            onStart()
            if (!running) {
                running = true
                try {
                    result = block()
                    scope.publish(result)
                } catch (e: Exception) {
                    // null is published before rethrowing; running stays true and result stays
                    // unset, so later calls skip the block and return null.
                    scope.publish(null)
                    throw e
                }
            }
            result
        }
    }
}
