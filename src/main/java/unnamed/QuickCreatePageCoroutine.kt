package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * This only awaits the receiver.
 */
internal suspend fun CompletableDeferred<Unit>.startQuickCreatePage() {
    await()
}
