/*
 * Checks once per frame, while the coroutine is active, whether m's screen location differs from
 * the coordinates held in D, and calls p() when it does; detached layouts are skipped.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import unnamed.pop

suspend fun CoroutineScope.updatePopupPosition(popupLayout: pop) {
    while (isActive) {
        // Wait for the next frame, through the infinite animation policy when one is installed
        val policy = coroutineContext[InfiniteAnimationPolicy]
        if (policy == null) {
            withFrameNanos { }
        } else {
            policy.onInfiniteOperation { withFrameNanos { } }
        }
        val offset = popupLayout.D
        if (!popupLayout.isAttachedToWindow) {
            continue
        }
        val originalX = offset[0]
        val originalY = offset[1]
        // getLocationOnScreen writes into D itself, so each frame compares against the position
        // read on the frame before.
        popupLayout.m.getLocationOnScreen(offset)
        if (offset[0] != originalX || offset[1] != originalY) {
            popupLayout.p()
        }
    }
}
