/*
 * Sends true into state.results once per call to run.
 */
package unnamed

class Recreate26TrueEmitter(val state: Recreate26State) {
    suspend fun run() {
        state.results.emit(true)
    }
}
