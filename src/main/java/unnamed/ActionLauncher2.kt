/*
 * A callback keyed by kind. Kind 0 treats the context as the audio-note activity, records the
 * attachment menu as the pending image source with no marker, and starts image capture. Any other
 * kind opens the settings screen.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.settings.SettingsNotionActivity

class ActionLauncher2(
    private val context: Context,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 needs the context to be that activity, or the cast throws.
                val activity = context as AddAudioNoteActivity
                activity.pendingImageAddSource = AudioNoteSource.ATTACHMENT_MENU
                activity.pendingImageMarkerId = null
                activity.mediaSelector.launchImageCapture(activity)
            }

            else -> ActivityLauncher.start(context, SettingsNotionActivity::class.java)
        }
    }
}
