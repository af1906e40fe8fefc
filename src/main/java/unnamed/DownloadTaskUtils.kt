/*
 * Helpers for matching download tasks against ids and snapshots, and for tearing down a
 * CardLinkClient.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * A null or blank expected id never matches, even when accountKey is blank too.
 */
fun matchesTaskId(task: DownloadTask, expectedTaskId: String?): Boolean =
    !expectedTaskId.isNullOrBlank() && expectedTaskId == task.accountKey

fun isInProgressState(state: DownloadState): Boolean = when (state) {
    DownloadState.Downloading,
    DownloadState.Transferring,
    DownloadState.Installing,
    -> true
    else -> false
}

fun matchesTaskEntry(task: DownloadTask, linkGen: Long, entry: TaskSnapshot?): Boolean {
    val snapshot = entry ?: return false
    // A snapshot from another link generation is rejected before its key is rebuilt and compared.
    if (snapshot.linkGen != linkGen) {
        return false
    }

    val taskId = TaskKeys.format(snapshot.uid, snapshot.accountEpoch, "#")
    return taskId == task.accountKey
}

suspend fun releaseAfterDelay(client: CardLinkClient) {
    // Each teardown step swallows ordinary exceptions so later steps still run, but it rethrows
    // cancellation.
    try {
        client.awaitRelease(5_000L)
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Exception) {
    }
    try {
        client.disconnect()
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Exception) {
    }
    try {
        client.release()
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Exception) {
    }
}
