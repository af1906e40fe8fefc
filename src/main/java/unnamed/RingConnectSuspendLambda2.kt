/*
 * Runs the given suspending action once in the calling coroutine and returns when it completes.
 */
package unnamed

suspend fun runRingConnectAction(action: suspend () -> Unit) {
    action()
}
