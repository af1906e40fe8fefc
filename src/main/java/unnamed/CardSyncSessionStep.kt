/*
 * Wraps CardAutoSyncRunner.loadCardInfo as a suspend step, passing attempt and token unchanged.
 */
package unnamed

class CardSyncSessionStep(private val runner: CardAutoSyncRunner) {
    suspend operator fun invoke(attempt: Int, token: String): Any? {
        return runner.loadCardInfo(attempt, token)
    }
}
