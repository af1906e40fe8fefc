/*
 * Dispatches on id to one of four actions, casting target to the type that branch needs, so an id
 * paired with the wrong target type throws ClassCastException.
 */
package unnamed

import android.media.MediaCodec
import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity

/**
 * Runs one of several small actions on [target], chosen by [id].
 */
class IndexedAction(
    val target: Any?,
    val id: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val isExpanded = target as MutableValue<Boolean>
                // Flips the flag in place. Ids 0 to 2 return Unit, while the last branch returns a
                // Boolean.
                isExpanded.value = !isExpanded.value
                Unit
            }
            1 -> {
                (target as MediaCodec).stop()
                Unit
            }
            2 -> {
                val activity = target as LinkParseActivity
                // Records the close click for this screen with no extra event parameters.
                EventTracker.instance.track(activity, "more_weblink_close_click", emptyMap())
                Unit
            }
            else -> {
                // Every id other than 0, 1 or 2 lands here. The result is whether annotatedText
                // equals the current layout snapshot's input text, and it is compared with null
                // when no snapshot exists.
                val controller = target as LinkTextController
                val layout = controller.linkState.value as TextLayoutSnapshot?
                controller.annotatedText == layout?.let { it.input.text }
            }
        }
    }
}
