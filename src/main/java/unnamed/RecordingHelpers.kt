package unnamed

import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** Runs all steps in order, each one even if an earlier one failed; [cleanup] always runs last. */
internal fun runGuardedAll(
    first: () -> Unit,
    second: () -> Unit,
    third: () -> Unit,
    fourth: () -> Unit,
    cleanup: () -> Unit
) {
    try {
        // The given fourth step fills the cleanup slot and an empty block fills the fourth slot,
        // so every error ends up printed.
        runWithCleanup(first, second, third, {}, fourth, { e -> e.printStackTrace() })
    } finally {
        // Runs even when a cancellation escapes the earlier steps.
        runQuietly(cleanup)
    }
}

/**
 * Runs all steps in order, each one even if an earlier one failed.
 * Errors of [first] and [fourth] go to [onFailure], the others are printed.
 */
internal fun runWithCleanup(
    first: () -> Unit,
    second: () -> Unit,
    third: () -> Unit,
    fourth: () -> Unit,
    cleanup: () -> Unit,
    onFailure: (Exception) -> Unit
) {
    // Nested finally blocks keep each later step running after an earlier one throws. An exception
    // thrown by a later step replaces the earlier one.
    try {
        runGuarded(first, onFailure)
    } finally {
        try {
            runQuietly(second)
        } finally {
            try {
                runQuietly(third)
            } finally {
                try {
                    runGuarded(fourth, onFailure)
                } finally {
                    runQuietly(cleanup)
                }
            }
        }
    }
}

/** Runs a block and hands any non-cancellation error to [onFailure]. */
internal fun runGuarded(action: () -> Unit, onFailure: (Exception) -> Unit) {
    try {
        action.invoke()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onFailure.invoke(e)
    }
}

/** Runs a block, printing any non-cancellation error instead of throwing it. */
internal fun runQuietly(action: () -> Unit) {
    try {
        action()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Creates a registered pair of temp audio files (PCM and M4A); deletes them again if a step fails. */
internal suspend fun createAudioTempFiles(
    directory: File,
    queue: Job2<*>?,
    start: SessionLambda,
    finish: SessionLambdaAlt
): TempAudioFiles? {
    // Waits for the queued job before any new files are created.
    queue?.join()

    val pcm: File
    val temp: TempAudioFiles
    // Holding the shared lock keeps directory preparation and registry updates from interleaving
    // with other holders of the lock.
    synchronized(TempAudioFiles.lock) {
        TempAudioFiles.prepareDirectory(directory)
        // Both files share one random UUID, so the pair belongs together and names do not clash.
        val unique = UUID.randomUUID()
        pcm = File(directory, "audio_input_temp_$unique.pcm")
        val m4a = File(directory, "audio_input_temp_$unique.m4a")
        temp = TempAudioFiles(pcm, m4a)
        TempAudioFiles.registry.add(pcm.absolutePath)
        TempAudioFiles.registry.add(m4a.absolutePath)
    }
    try {
        // A false result from either callback deletes the pair. When start returns false, finish
        // is not called.
        if (!(start(pcm.path, temp) as Boolean) || !(finish(temp) as Boolean)) {
            temp.delete()
            return null
        }
        return temp
    } catch (t: Throwable) {
        temp.delete()
        throw t
    }
}

/** Waits for the recording result, then fails if the caller was cancelled meanwhile. */
internal suspend fun awaitRecordingResult(
    recorder: SourceInfo,
    mode: RecorderAction,
    invoker: SynchronizedInvoker,
    releaseOnSuccess: ErrorEvent,
    autoAdaptive: Boolean
): RecorderStatus {
    val status = withContext(RecordingContext) {
        runRecording(recorder, mode, invoker, autoAdaptive, releaseOnSuccess)
    }
    // Throws if the caller was cancelled while the recording ran, so the status is not returned.
    coroutineContext.ensureActive()
    return status
}
