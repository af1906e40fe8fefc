/*
 * Predicate matching map entries whose Run value has the given sessionId; the entry's own key is
 * not compared.
 */
package unnamed

class EntryKeyMatcher(val key: String):Function1<MutableMap.MutableEntry<String?, NoteSessionRegistry.Run>, Boolean> {
    override fun invoke(item: MutableMap.MutableEntry<String?, NoteSessionRegistry.Run>): Boolean =
        item.value.sessionId == key
}
