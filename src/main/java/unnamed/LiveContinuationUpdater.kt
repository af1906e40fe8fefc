/*
 * Draft transform that attaches targetFile as PCM output to each non-imported file entry whose
 * sequence number equals offset and whose name equals sourcePath.
 */
package unnamed

import java.io.File

internal class LiveContinuationUpdater(
    private val offset: Int,
    private val sourcePath: String,
    private val targetFile: File,
    private val targetLayout: PcmLayout,
    private val updateProvider: Boolean
) : (CardRecordingDraft) -> CardRecordingDraft {
    override fun invoke(draft: CardRecordingDraft): CardRecordingDraft {
        return draft.copy(files = draft.files.map { file ->
            if (file.sequenceNumber != offset || file.fileName != sourcePath || file.isImported || file.pcmPath == targetFile.path || file.continuations.contains(targetFile.path)) {
                file
            } else if (file.pcmPath != null && (file.sampleRate != targetLayout.sampleRate || file.channels != targetLayout.channels)) {
                // A PCM already present with another sample rate or channel count throws
                // IllegalStateException and aborts the whole copy.
                error("Card live continuation PCM layout changed; sources retained")
            } else {
                // With no pcmPath yet, targetFile becomes pcmPath; otherwise it is appended to
                // continuations. markers is cleared, and imported is true only on a first attach
                // with updateProvider set.
                file.copy(
                    pcmPath = file.pcmPath ?: targetFile.path,
                    continuations = if (file.pcmPath == null) {
                        file.continuations
                    } else {
                        file.continuations + targetFile.path
                    },
                    sampleRate = targetLayout.sampleRate,
                    channels = targetLayout.channels,
                    imported = updateProvider && file.pcmPath == null,
                    markers = null
                )
            }
        })
    }
}
