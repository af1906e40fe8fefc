/*
 * Keeps pending questions under (accountId, requestId) and maps aliases to the requestId of the
 * entry that owns them, with every public call synchronized on the instance. Lookups by id go
 * through an alias. findMatching instead finds the one unaliased pending question that fits a time
 * window and a text hash. Lookups first evict entries older than two hours by the injected
 * millisecond clock, and removing an entry also drops every alias pointing to it.
 */
package unnamed

class QuestionCache(val clock: () -> Long = SystemClock3) {
    data class Question(
        val accountId: String,
        val requestId: String,
        val text: String,
        val createdAt: Long,
        val source: String,
        val displayPending: Boolean,
    )

    private val entries = LinkedHashMap<Pair<String, String>, Question>()
    /**
     * Key is (accountId, alias id), and the value is the owning entry's requestId.
     */
    private val aliases = LinkedHashMap<Pair<String, String>, String>()

    @Synchronized
    fun findEntry(accountId: String, requestId: String): Question? {
        evictExpired()
        /**
         * An id finds an entry only through an alias, even when it equals the owner's own
         * requestId.
         */
        val owner = aliases[accountId to requestId] ?: return null
        return entries[accountId to owner]
    }

    @Synchronized
    fun findActiveEntry(accountId: String, requestId: String): Question? =
        findEntry(accountId, requestId)?.takeIf { it.displayPending }

    // Only questions created within the last minute and not yet aliased are candidates.
    @Synchronized
    fun findMatching(createTime: Long?, accountId: String, hash: String?): Question? {
        if (createTime == null || hash == null) return null
        evictExpired()
        // With clock 100_000 and createdAt 50_000, the age of 50_000 is in range and createTime
        // must be at least 49_000. When zero or several questions match, singleOrNull gives null.
        return entries.values
            .filter {
                it.accountId == accountId &&
                    it.displayPending &&
                    clock() - it.createdAt in 0..60_000 &&
                    createTime >= it.createdAt - 1_000 &&
                    aliases.none { entry -> entry.key.first == accountId && entry.value == it.requestId }
            }
            .filter { it.text.pendingMessageHash() == hash }
            .singleOrNull()
    }

    @Synchronized
    fun removeUnaliased(accountId: String, requestId: String) {
        // Entries that some alias points to are kept.
        if (aliases.any { it.key.first == accountId && it.value == requestId }) return
        entries[accountId to requestId]?.let(::removeEntry)
    }

    // Drops questions older than two hours.
    private fun evictExpired() {
        // filter builds a separate list, so entries are removed outside the iteration over the
        // map's values.
        entries.values
            .filter { clock() - it.createdAt > 7_200_000 }
            .forEach(::removeEntry)
    }

    private fun removeEntry(question: Question) {
        entries.remove(question.accountId to question.requestId)
        aliases.entries.removeAll {
            it.key.first == question.accountId && it.value == question.requestId
        }
    }
}
