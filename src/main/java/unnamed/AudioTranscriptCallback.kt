/*
 * Marks the next captured image as belonging to the given marker, then starts image capture
 * through the activity's media selector.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity

internal class AudioTranscriptCallback(private val activity: AddAudioNoteActivity) : (String) -> Unit {
    override fun invoke(markerId: String) {
        activity.pendingImageAddSource = AudioNoteSource.MARKER
        activity.pendingImageMarkerId = markerId
        activity.mediaSelector.launchImageCapture(activity)
    }
}
