/*
 * Callable that dispatches on actionType. For 0 and 1 it invokes target as a plain function. For
 * any other value it treats target as an AddAudioNoteActivity, sets the MARKER source, clears
 * pendingSelection and calls openAudioRecorder.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity

class SwitchAction5(
    val target: Any,
    val actionType: Int,
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            // A target of the wrong type for its actionType throws ClassCastException at these
            // casts.
            0, 1 -> (target as () -> Unit).invoke()
            else -> run {
                // Switch the activity to marker mode and open the media selector
                val activity = target as AddAudioNoteActivity
                AddAudioNoteActivity.Companion.currentInstance
                activity.audioSource = AudioNoteSource.MARKER
                activity.pendingSelection = null
                val selector = activity.mediaSelector
                selector.openAudioRecorder(activity)
            }
        }
    }
}
