/*
 * Holds a suspend block and runs it when run is called, suspending until it finishes.
 */
package unnamed

class IdleReceiverSuspendLambda(private val block: suspend () -> Unit) {
    suspend fun run() {
        block()
    }
}
