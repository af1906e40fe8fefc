/*
 * Waits delayMillis, then asks the engine for a non-local sync only if its store still equals the
 * expected value.
 */
package unnamed

import kotlinx.coroutines.delay

internal class FavSyncAttemptJob(
    private val delayMillis: Long,
    private val engine: SyncRetryController,
    private val expected: ExpectedValue
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        if (engine.store() == expected) {
            engine.requestSync(syncLocal = false)
        }
    }
}
