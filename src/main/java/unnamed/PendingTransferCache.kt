/*
 * Holds at most one VoiceChatResult and returns it only while it matches the session and is still
 * fresh.
 */
package unnamed

class PendingTransferCache {
    internal var entry: VoiceChatResult? = null

    @Synchronized
    fun getFreshEntry(nowMs: Long, sessionId: String): VoiceChatResult? {
        val current = entry ?: return null
        // An entry stays valid for five minutes
        val alive = current.target.uid == sessionId &&
                nowMs - current.createdAtMs < 300000L
        if (alive) return current
        // A stale entry, or one for another session, is dropped, so later calls return null until
        // entry is set again.
        entry = null
        return null
    }
}
