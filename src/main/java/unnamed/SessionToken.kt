package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * A session handed out by SessionManager: its generation, and the deferred that completes when the
 * session does.
 */
data class SessionToken(
    val generation: Long,
    val completion: CompletableDeferred<Unit>,
)
