/*
 * Pairs the current account uid with that account's deleted ids, or with an empty set when no one
 * is signed in or the map has no entry; the Long input is not read.
 */
package unnamed

/**
 * Picks the deleted ids recorded for the signed-in account.
 */
class PublishedDeletedIdsCombiner(private val viewModel: NoteViewModel2) :
    suspend (Map<String, Set<String>>, Long) -> Pair<String?, Set<String>> {
    override suspend fun invoke(p1: Map<String, Set<String>>, p2: Long): Pair<String?, Set<String>> {
        val accountUid = UserSessionManager.getInstance(viewModel.getApplication()).getUid()
        return Pair(
            accountUid,
            if (accountUid != null) p1[accountUid] ?: emptySet() else emptySet()
        )
    }
}
