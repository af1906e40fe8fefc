/*
 * Runs one of two deferred actions picked by the action code, casting the two captured values to
 * the types that case needs. Code 0 stops a media muxer only when the shared boolean flag is set.
 * Any other code records a successful save, opens the note detail screen for the saved note and
 * closes the link-parse activity.
 */
package unnamed

import android.content.Intent
import android.media.MediaMuxer
import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import kotlin.jvm.internal.Ref

class DeferredAction2(
    private val action: Int,
    private val reached: Any?,
    private val atEnd: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (action) {
            0 -> {
                // If the action code and captured values do not match, these casts throw
                // ClassCastException.
                val inputClosed = reached as Ref.BooleanRef
                val muxer = atEnd as MediaMuxer
                if (inputClosed.element) {
                    muxer.stop()
                }
                return Unit
            }
            else -> {
                val activity = reached as LinkParseActivity
                val note = atEnd as NoteRecord
                activity.tracker.track(LinkParseEvent.SAVE_SUCCEEDED)
                // The detail screen receives the note's id under the extra key "id".
                Intent(activity, NoteDetailComposeActivity::class.java).apply {
                    putExtra("id", note.id)
                    activity.startActivity(this)
                }
                activity.finish()
                return Unit
            }
        }
    }
}
