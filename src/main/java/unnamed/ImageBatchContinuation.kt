/*
 * Suspends while the audio section's rebuildSearchMatches loads the given edits at the given
 * index.
 */
package unnamed

import java.util.ArrayList

internal class ImageBatchContinuation(
    private val audioSection: AudioSectionController,
    private val index: Int,
    private val edits: ArrayList<AttachmentEdit>,
) {
    suspend fun run() {
        audioSection.rebuildSearchMatches.load(index, edits)
    }
}
