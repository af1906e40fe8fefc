package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Throwing from this child launch normally cancels the enclosing scope, which aborts action.
 */
private suspend fun <T> CoroutineScope.withAccountScope(
    updater: CardFirmwareUpdater,
    target: CardOtaTarget,
    action: suspend () -> T,
): T {
    // Fails as soon as the reported account no longer matches the target.
    val watcher = launch {
        updater.stateSource.k { accountId -> !DownloadTaskUtils.matchesTaskId(target, accountId) }
        throw AccountChangedException("account changed")
    }
    try {
        return action()
    } finally {
        // Stops the watcher once action ends, so a later account change cannot throw.
        watcher.cancel()
    }
}
