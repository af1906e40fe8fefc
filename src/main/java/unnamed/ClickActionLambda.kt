package unnamed

import android.app.Activity
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.settings.devices.SettingsFirmwareUpgradeActivity

class ClickActionLambda
/**
 * Creates a lambda that runs one of several actions.
 *
 * @param target For `ACTION_AUDIO_NOTE_SELECT` this is the `AddAudioNoteActivity`, for
 *   `ACTION_AUDIO_PLAY_REPEAT` the `AudioPlayViewModel`, and for any other kind the
 *   `SettingsFirmwareUpgradeActivity`.
 * @param kind Identifies which action to run.
 */(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            ACTION_AUDIO_NOTE_SELECT -> {
                // If target is not of the type this kind expects, the cast throws
                // ClassCastException.
                val activity = target as AddAudioNoteActivity
                activity.pendingImageAddSource = AudioNoteSource.ATTACHMENT_MENU
                // The marker id is cleared so a previous marker is not carried into this capture.
                activity.pendingImageMarkerId = null
                activity.mediaSelector.launchImageCapture(activity)
                return Unit
            }

            ACTION_AUDIO_PLAY_REPEAT -> {
                val vm = target as AudioPlayViewModel
                // Returns the current markers value rather than Unit.
                return SnapshotReads.current(vm.markers).value
            }

            else -> {
                // Every kind other than 0 and 1 ends up here and finishes the activity with
                // RESULT_OK.
                val activity: Activity = target as SettingsFirmwareUpgradeActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return Unit
            }
        }
    }

    companion object {
        const val ACTION_AUDIO_NOTE_SELECT: Int = 0
        const val ACTION_AUDIO_PLAY_REPEAT: Int = 1
    }
}
