/*
 * Zero-argument callback chosen by actionId: 0 opens the gallery in marker mode, 1 calls a Boolean
 * callback with false, and any other id finishes the settings activity; each branch returns Unit.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.settings.SettingsExportOtherAppsActivity

class DeferredActionLambda(private val target: Any, private val actionId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                val activity = target as AddAudioNoteActivity
                activity.mediaRequestType = MediaRequestType.MARKER
                // Unlike the camera path, the gallery path carries no marker text.
                activity.pendingMarkerText = null
                activity.mediaSelector.openGallery(activity)
                return kotlin.Unit
            }
            1 -> {
                (target as (Boolean) -> Unit).invoke(false)
                return kotlin.Unit
            }
            else -> {
                (target as SettingsExportOtherAppsActivity).finish()
                return kotlin.Unit
            }
        }
    }
}
