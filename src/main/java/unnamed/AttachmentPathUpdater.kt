/*
 * Rewrites one file entry of a saved CardRecordingDraft and returns a new draft copy. The input is
 * cast, so anything other than a CardRecordingDraft throws ClassCastException.
 */
package unnamed

import java.io.File

class AttachmentPathUpdater(
    val filter: CardFileInfo,
    val file: File,
    val dimensions: Recorder,
    val attachments: ArrayList<AttachmentPayload>
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val saved = value as CardRecordingDraft
        val mappedFiles =
            saved.files.map {
                // Both sequence number and name must match. Every matching entry, not only the
                // first, gets the new path, size and attachments, with its subtitles cleared.
                if (it.sequenceNumber == filter.sn && it.fileName == filter.name) {
                    it.copy(
                        filePath = file.path,
                        subtitleLines = emptyList(),
                        width = dimensions.width,
                        height = dimensions.height,
                        subtitleStatusChecked = true,
                        attachments = attachments
                    )
                } else {
                    it
                }
            }
        return saved.copy(files = mappedFiles)
    }
}
