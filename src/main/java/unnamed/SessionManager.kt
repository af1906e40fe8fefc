/*
 * Tracks one session at a time with a generation counter, and every method reads or changes state
 * under a single lock. start and reset both bump the generation, so tokens issued earlier stop
 * matching. runIfCurrent records a name and runs an action only for the current token, and
 * complete signals that token's deferred. awaitSession waits up to a timeout for that signal, then
 * returns the pending read, or an empty completed snapshot if the session ended or changed.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

class SessionManager {
    private val lock = Any()
    private var generation = 0L
    private var active = false
    private var pending = RingBindingActualRead(null, null)
    /**
     * Starts out completed, so nothing waits on it before the first start.
     */
    private var completion = CompletableDeferred<Unit>().also { it.complete(Unit) }

    fun start(): SessionToken {
        synchronized(lock) {
            // Release anyone still waiting on the previous session.
            completion.complete(Unit)
            generation++
            active = true
            pending = RingBindingActualRead(null, null)
            completion = CompletableDeferred()
            return SessionToken(generation, completion)
        }
    }

    fun reset() {
        synchronized(lock) {
            completion.complete(Unit)
            generation++
            active = false
            pending = RingBindingActualRead(null, null)
            completion = CompletableDeferred<Unit>().also { it.complete(Unit) }
        }
    }

    fun currentSession(): SessionToken? {
        synchronized(lock) {
            if (!active) return null
            return SessionToken(generation, completion)
        }
    }

    fun isCurrent(token: SessionToken): Boolean = synchronized(lock) {
        active && generation == token.generation
    }

    fun runIfCurrent(token: SessionToken, name: String?, action: () -> Unit): Boolean {
        synchronized(lock) {
            if (!active || generation != token.generation) return false
            if (name != null) {
                // Replaces only the name and keeps the existing ringSn; a null name leaves pending
                // unchanged.
                pending = RingBindingActualRead(name, pending.ringSn)
            }
            // The action runs while the lock is held, so start or reset cannot interleave with it.
            action()
            return true
        }
    }

    fun complete(token: SessionToken) {
        synchronized(lock) {
            if (active && generation == token.generation) {
                completion.complete(Unit)
            }
        }
    }

    suspend fun awaitSession(timeoutMs: Long): RingBindingActualSnapshot {
        val token = currentSession()
        // Waiting is skipped when there is no session, when it has already completed, or when
        // timeoutMs is zero or less. A timeout is not an error and falls through to the snapshot.
        if (token != null && !token.completion.isCompleted && timeoutMs > 0) {
            withTimeoutOrNull(timeoutMs) {
                token.completion.await()
            }
        }
        synchronized(lock) {
            // The session may have been restarted or reset while waiting.
            if (token == null || !active || generation != token.generation) {
                return RingBindingActualSnapshot(
                    generation = null,
                    read = RingBindingActualRead(null, null),
                    completed = true
                )
            }
            return RingBindingActualSnapshot(
                generation = generation,
                read = pending,
                completed = token.completion.isCompleted
            )
        }
    }
}
