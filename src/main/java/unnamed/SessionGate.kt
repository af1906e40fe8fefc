/*
 * Runs suspend blocks one at a time through a single Mutex, and defines the session and request
 * values keyed by uid, epoch and note.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionGate(
    val scope: CoroutineScope,
    val dispatcher: c3q,
    val repository: FileRetryCoroutine
) {
    val mutex = Mutex()

    /**
     * withLock releases the lock even when block throws. Mutex is not reentrant, so calling
     * runExclusive again from inside block on the same gate suspends forever.
     */
    suspend fun <T> runExclusive(block: suspend () -> T): T {
        return mutex.withLock {
            block()
        }
    }

    data class Session(
        val uid: String,
        val epoch: Long
    )

    data class Request(
        val session: Session,
        val noteId: String,
        val fileIds: Set<String>?
    )
}
