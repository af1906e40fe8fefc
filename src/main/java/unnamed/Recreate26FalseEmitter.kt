/*
 * Sends false into state.results once per call to run.
 */
package unnamed

class Recreate26FalseEmitter(val state: Recreate26State) {
    suspend fun run() {
        state.results.emit(false)
    }
}
