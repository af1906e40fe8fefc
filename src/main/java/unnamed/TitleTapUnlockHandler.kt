/*
 * Pointer input handler that builds a TapSlopTracker from the touch slop and runs a
 * TitleTapUnlockJob in a gesture scope, passing onTap along.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TitleTapUnlockHandler(
    private val onTap: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val slop = TapSlopTracker(this.viewConfiguration.touchSlop)
        PointerInputSuspender.runGesture(this) {
            TitleTapUnlockJob(
                tracker = slop,
                onTap = onTap
            ).run(this)
        }
    }
}
