/*
 * Suspends until the adapter establishes a text input session for session.
 */
package unnamed

suspend fun launchTextInputSession(adapter: ick, session: uk0) =
    adapter.establishTextInputSession(session)
