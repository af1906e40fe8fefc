/*
 * Runs a preparation block for a session and returns its PrepResult unchanged. The block gets an
 * ErrorCaptor, built on the shared errorRef, as its error callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

class TrackedTranscriptionCoroutine(
    private val block: suspend (AudioFilePreparationCoordinator.PrepSession, (Throwable) -> Unit) -> AudioFilePreparationCoordinator.PrepResult,
    private val errorRef: Ref.ObjectRef<Throwable?>
) {
    suspend fun run(session: AudioFilePreparationCoordinator.PrepSession): AudioFilePreparationCoordinator.PrepResult {
        return block(session, ErrorCaptor(errorRef))
    }
}
