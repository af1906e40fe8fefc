/*
 * Starts the interactive session, abandoning it once timeout d elapses.
 */
package unnamed

suspend fun runSession(session: k9j) {
    withTimeoutOrNull(session.d) {
        session.startInteractive()
    }
}
