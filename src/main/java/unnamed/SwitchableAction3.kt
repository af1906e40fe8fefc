/*
 * Runs one of two actions chosen by kind: 0 invokes target as a function, and any other value
 * treats it as NoteLinkDetailActivity and launches image capture.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity

class SwitchableAction3(private val target: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (target as Function0<Unit>).invoke()
            else -> {
                val activity = target as NoteLinkDetailActivity
                activity.mediaSelector.launchImageCapture(activity)
            }
        }
    }
}
