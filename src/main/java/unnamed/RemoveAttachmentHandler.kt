/*
 * Removes an attachment by id from the activity's recording session and first deletes the image
 * ids of any image attachment.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity

internal class RemoveAttachmentHandler(
    private val activity: AddAudioNoteActivity
) : (String) -> Unit {
    override fun invoke(id: String) {
        val recordingSession = activity.recordingSession ?: return
        val attachments = recordingSession.attachments
        val idx = attachments.indexOfFirst { it.id == id }
        // An unknown id or a missing session leaves everything unchanged.
        if (idx >= 0) {
            val att = attachments[idx]
            if (att.type == ContentKind.Image.type) {
                recordingSession.deleteImages(
                    att.imageIds?.toList() ?: emptyList()
                )
            }
            attachments.removeAt(idx)
        }
    }
}
