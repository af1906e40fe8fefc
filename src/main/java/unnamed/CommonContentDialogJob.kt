/*
 * Coroutine job that sends a true signal to its RequestQueue.
 */
package unnamed

class CommonContentDialogJob(
    private val state: RequestQueue
) {
    suspend fun run() {
        state.sendSignal(true)
    }
}
