/*
 * Callback that opens the activity's media selector to pick multiple files of the selector's extra
 * MIME types.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity

class MediaSelectorAction(private val activity: AddAudioNoteActivity) : () -> Unit {
    override fun invoke() {
        activity.mediaSelector.launchMultipleFiles(MediaSelector.extraMimeTypes)
    }
}
