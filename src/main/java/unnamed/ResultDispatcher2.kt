/*
 * Keeps at most one pending notice together with the current session key, all under one lock.
 * updateKey drops a pending notice from another session; consume always clears the pending notice
 * and passes its kind to the callback only when account, session and stillCurrent all agree.
 */
package unnamed

internal class ResultDispatcher2(private val callback: (ErrorReason) -> Unit) {
    private val lock = Any()
    private var key: String? = null
    private var pending: RingAskAiNotice? = null

    fun updateKey(key: String) {
        synchronized(lock) {
            this.key = key
            val currentPending = pending
            if (currentPending != null && currentPending.sessionId != key) {
                pending = null
            }
        }
    }

    fun consume(accountId: String) {
        val pendingToFire = synchronized(lock) {
            val currentPending = pending ?: return
            pending = null
            if (
                currentPending.accountId != accountId ||
                currentPending.sessionId != key ||
                !currentPending.stillCurrent()
            ) {
                null
            } else {
                currentPending
            }
        } ?: return
        // The callback runs after the lock is released, so other threads are not blocked while it
        // runs.
        callback(pendingToFire.kind)
    }
}
