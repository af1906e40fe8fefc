/*
 * Runs one of two actions chosen by kind. Kind 0 starts image capture in AddAudioNoteActivity, and
 * any other value opens SettingsObsidianActivity.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.settings.SettingsObsidianActivity

internal class ContextAction(val context: Context, val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // With kind 0, the cast throws ClassCastException unless context is an
                // AddAudioNoteActivity.
                val activity = context as AddAudioNoteActivity
                val instance = AddAudioNoteActivity.currentInstance
                activity.pendingImageAddSource = AudioNoteSource.ATTACHMENT_MENU
                activity.pendingImageMarkerId = null
                activity.mediaSelector.launchImageCapture(activity)
            }
            else -> {
                ActivityStarter.start(context, SettingsObsidianActivity::class.java)
            }
        }
    }
}
