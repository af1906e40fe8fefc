/*
 * Waits for an audio file's preparation by turning matching download completions and any `labels`
 * emission into wake-ups on a conflated channel passed to `awaitPreparation`. Both watchers are
 * cancelled afterward, even on failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun AudioFilePreparationCoordinator.awaitDownloadedPreparation(
    request: AudioFilePreparationCoordinator.PrepRequest
): AudioFilePreparationCoordinator.PreparedAudioFileResult = coroutineScope {
    val ready = Channel<Unit>(Channel.CONFLATED)
    // UNDISPATCHED starts each watcher collecting before `onStart` is called.
    val downloadWatcher = launch(start = CoroutineStart.UNDISPATCHED) {
        downloads.collect { completedMediaFile ->
            if (completedMediaFile == request.label) ready.trySend(Unit)
        }
    }
    val errorWatcher = launch(start = CoroutineStart.UNDISPATCHED) {
        labels.collect { ready.trySend(Unit) }
    }

    onStart(request)

    try {
        awaitPreparation(request, ready)
    } finally {
        downloadWatcher.cancel()
        errorWatcher.cancel()
    }
}
