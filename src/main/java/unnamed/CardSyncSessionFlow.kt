/*
 * Runs runner.syncSettings.sync on the card file, passing wakeSync, with SyncFlag(true) added to
 * the coroutine context.
 */
package unnamed

import kotlinx.coroutines.withContext

class CardSyncSessionFlow(private val runner: CardAutoSyncRunner) {

    suspend fun run(
        cardFile: CardFileInfo,
        wakeSync: (Long, Long) -> Unit,
    ) = withContext(SyncFlag(true)) {
        runner.syncSettings.sync(cardFile, wakeSync)
    }
}
