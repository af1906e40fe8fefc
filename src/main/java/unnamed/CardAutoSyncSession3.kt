/*
 * Suspending step that delegates to the runner to fetch the card list.
 */
package unnamed

class CardAutoSyncSession3(
    private val runner: CardAutoSyncRunner,
) {
    suspend fun invoke(): Any? {
        return runner.fetchCardList()
    }
}
