/*
 * Connects pointer input to tap detection and animates a swipe offset. invoke hands each pointer
 * scope to PointerEventAwaiter.detectGestures with an InviteTapHandler sharing this handler's
 * scope, density and offset. animateSwipe runs a 300 ms tween from the offset's current value
 * either to density.x0(120f) or back to 0.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

public class InvitePointerInputHandler(
    private val scope: CoroutineScope,
    private val density: Density,
    private val offset: c3m
) : PointerInputEventHandler {

    override suspend fun invoke(pointerScope: PointerInputScope) {
        PointerEventAwaiter.detectGestures(pointerScope, onTap = InviteTapHandler(scope, density, offset))
    }

}

// Slides the offset out to 120 when it is at rest, otherwise back to 0
suspend fun animateSwipe(offset: c3m, density: Density) {
    if (offset.getValue() == 0.0f) {
        lsv.b(
            offset.getValue(),
            density.x0(120.0f),
            animationSpec = ScrollDeltaFactory.tween(300),
            block = SwipeOffsetSetter(offset)
        )
    } else {
        // Any nonzero value, even mid-slide, returns to 0.
        lsv.b(
            offset.getValue(),
            0.0f,
            animationSpec = ScrollDeltaFactory.tween(300),
            block = OffsetValueSetter(offset, 0)
        )
    }
}
