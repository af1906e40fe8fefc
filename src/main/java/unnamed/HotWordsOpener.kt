/*
 * Click handler whose kind selects the action. Kind 0 logs a click event with the audio note
 * activity's current source and opens the hot words library, passing that source along. Any other
 * kind calls the target as a plain function.
 */
package unnamed

import android.content.Intent
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.settings.HotWordsLibraryActivity

class HotWordsOpener(
    private val target: Any,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 is paired with a target that is not this activity.
                val activity = target as AddAudioNoteActivity
                Analytics.logEvent(
                    activity = activity,
                    event = "recording_word_click",
                    params = mapOf("source" to activity.source.value)
                )
                activity.startActivity(
                    Intent(activity, HotWordsLibraryActivity::class.java)
                        .putExtra("hot_words_source", activity.source.value)
                )
            }
            // Any other kind wraps a plain callback
            else -> (target as Function0<*>).invoke()
        }
    }
}
