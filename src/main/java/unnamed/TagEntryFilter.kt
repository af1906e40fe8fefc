/*
 * Keeps registry entries whose run has the given session id and is detached.
 */
package unnamed

class TagEntryFilter(private val tag: String) : (Map.Entry<String, NoteSessionRegistry.Run>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, NoteSessionRegistry.Run>): Boolean {
        return entry.value.sessionId == tag && entry.value.detached
    }
}
