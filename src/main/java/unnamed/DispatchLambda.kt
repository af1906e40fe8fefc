/*
 * One-argument callback chosen by kind. Kind 0 logs a camera click and opens the camera with the
 * marker text. Kind 1 returns a new MemosResource. Kind 2 stores a UriSelection in the view model.
 * Any other kind writes the string into a MutableState. Only kind 1 returns a value that is not
 * Unit.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import androidx.compose.runtime.MutableState

class DispatchLambda(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as AddAudioNoteActivity
                val marker = p1 as String
                EventUtils.instance.logEvent(
                    activity, "recording_mark_camera_click", emptyMap(),
                )
                activity.mediaRequestType = MediaRequestType.MARKER
                activity.pendingMarkerText = marker
                activity.mediaSelector.openCamera(activity)
                return kotlin.Unit
            }
            1 -> {
                // Drops the provider's accounts and falls back to the built-in calendar
                val provider = target as String
                val input = p1 as MemosResource
                // A null accounts list stays null. Example with provider "a": defaultCalendar
                // "a:work" becomes "prirelia", while "ab:work" is kept because the match needs the
                // colon.
                return input.copy(
                    accounts = input.accounts?.filter { it.provider != provider },
                    defaultCalendar = if (input.defaultCalendar?.startsWith("$provider:") == true) {
                        "prirelia"
                    } else {
                        input.defaultCalendar
                    },
                )
            }
            2 -> {
                val viewModel = target as AddImageNoteViewModel
                val selection = p1 as UriSelection
                // If markerAddUris is null, the safe call skips the write and the selection is
                // lost.
                viewModel.markerAddUris?.value = selection
                return kotlin.Unit
            }
            else -> {
                (target as MutableState<String>).value = p1 as String
                return kotlin.Unit
            }
        }
    }
}
