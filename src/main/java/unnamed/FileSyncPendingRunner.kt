/*
 * Starts one FileSyncRunner per pending file, each in its own IO coroutine in the caller's scope,
 * with all of them sharing the same settings.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class FileSyncPendingRunner(
    private val files: List<FileSyncItem>,
    private val syncManager: NoteSyncManager,
    private val onComplete: () -> Unit,
    private val urls: Map<String, String>,
    private val syncHelper: FileSyncQueue,
    private val uploadFlag: Boolean,
    private val clientHolder: ApiClientHolder2,
) {
    internal suspend fun run(scope: CoroutineScope): List<Unit> {
        // Suspends until every runner ends, and awaitAll throws as soon as any runner fails.
        return files.map { scope.async(Dispatchers.IO) { FileSyncRunner(syncManager, onComplete, urls, it, syncHelper, clientHolder, uploadFlag).run() } }.awaitAll()
    }
}
