/*
 * Hands a background session snapshot to the upload listener, or deletes its chunk files when no
 * listener is set. Cleanup then removes deleted notes, reapplies the recording source held in
 * label, and launches deferred gesture init on the main dispatcher.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class SessionRestoreContinuation(
    private val processor: RingAudioGestureProcessor,
    private val snapshot: RingBackgroundSessionSnapshot,
    private val sessionId: String,
    private val label: Ref.ObjectRef<RecordingSourceController.RecordingSourceState>,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        try {
            // Reading the listener into a local keeps the null check and the call on the same
            // instance.
            val currentUploadListener = processor.uploadListener
            if (currentUploadListener != null) {
                currentUploadListener.uploadSession(snapshot, sessionId)
            } else {
                processor.deleteFilesAndEmptyDirs(snapshot.chunkPaths)
            }
        } finally {
            // Cleanup sits in finally, so it runs even when uploading or deleting throws.
            cleanup()
        }
    }

    private fun cleanup() {
        snapshot.identity.noteStore.removeDeletedNotes(null)
        processor.applyRecordingSource(label.element)
        val defaultContext: CoroutineContextType = DefaultStyles.primaryStyle
        scope.launch(MainDispatcher.dispatcher) {
            processor.runDeferredGestureInit()
        }
    }
}
