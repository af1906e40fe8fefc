/*
 * Runs the supplied suspending block once for each run call.
 */
package unnamed

class RecordingMemoCloseAction(private val block: suspend () -> Unit) {
    suspend fun run() {
        block()
    }
}
