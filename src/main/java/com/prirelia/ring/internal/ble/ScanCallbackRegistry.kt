package com.prirelia.ring.internal.ble

/** The one current scan session: its id and the platform callback that feeds it. */
class ScanCallbackRegistry<Callback : Any> {
    private val lock = Any()
    private var current: ScanSession<Callback>? = null

    fun register(callback: Callback, id: ULong) {
        synchronized(lock) { current = ScanSession(id, callback) }
    }

    /** Drops the session when it is still the one for callback; a newer scan stays. */
    fun rollback(callback: Callback): Boolean =
        synchronized(lock) {
            if (current?.callback === callback) {
                current = null
                true
            } else {
                false
            }
        }

    fun currentId(): ULong? = synchronized(lock) { current?.id }

    fun isIdle(): Boolean = synchronized(lock) { current == null }

    /** Ends the session of callback and returns its id, or null when callback is no longer current. */
    fun claimFailure(callback: Callback): ULong? =
        synchronized(lock) {
            val active = current ?: return null
            if (active.callback !== callback) return null
            current = null
            active.id
        }

    fun takeCurrent(): ScanSession<Callback>? =
        synchronized(lock) {
            val active = current
            current = null
            active
        }
}
