/*
 * A no-argument callback whose branch is picked by kind. Kind 0 logs an exit event and stops
 * recording on an add-audio activity. Kind 1 passes the existing-recording mode to a one-argument
 * function. Any other kind performs a held action and returns true.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity

class TaggedAction(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The target's runtime type must match the kind, or the cast throws ClassCastException.
        return when (kind) {
            0 -> {
                val activity = target as AddAudioNoteActivity
                Analytics.instance.logEvent(
                    activity,
                    "recording_exit_sure_click",
                    mapOf("source" to activity.source.name, "state" to "close"),
                )
                // The stop is skipped when the activity has no recording session.
                activity.recordingSession?.stopRecording(false)
                Unit
            }
            1 -> {
                (target as Function1).invoke(RECORDING_MODE_EXISTING)
                Unit
            }
            else -> {
                val holder = target as ActionHolder
                holder.action.perform()
                true
            }
        }
    }

    companion object {
        const val RECORDING_MODE_EXISTING = "local"
    }
}
