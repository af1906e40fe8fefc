/*
 * Sends null into state.results once per call to run.
 */
package unnamed

class Recreate26Emitter(val state: Recreate26State) {
    suspend fun run() {
        state.results.emit(null)
    }
}
