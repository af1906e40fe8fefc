/*
 * Decides whether a card session can proceed: true at once when the repository reports a
 * connection, false when no card is selected, otherwise the awaited result of fetching sync
 * parameters for the selected card's uid and authSn.
 */
package unnamed

class CardAutoSyncSessionCheck(private val runner: CardAutoSyncRunner) {
    suspend operator fun invoke(): Boolean {
        if (ConnectionStates.isConnected(runner.cardRepository.connectionHolder.value.value)) return true
        val auth = runner.getSelectedCard() ?: return false
        return awaitResult(runner.syncParams.fetch(auth.uid, auth.authSn))
    }
}
