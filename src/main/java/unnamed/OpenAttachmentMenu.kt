/*
 * Records the attachment menu as the image source, clears the pending marker, then starts image
 * capture.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity

class OpenAttachmentMenu(
    private val activity: AddAudioNoteActivity
) : Function0<Unit> {

    override fun invoke(): Unit {
        activity.pendingImageAddSource = AudioNoteSource.ATTACHMENT_MENU
        activity.pendingImageMarkerId = null
        activity.mediaSelector.launchImageCapture(activity)
    }
}
