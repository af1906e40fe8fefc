/*
 * Opens CalendarActivity when a drag that starts on the right half of the screen moves left by at
 * least 80dp and stays mostly horizontal. The guards are checked once when the handler runs, and
 * then each gesture is tracked separately. Each gesture follows only its first pointer, adding up
 * its movement. It stops on release, on vertical dominance, or when another handler consumes the
 * change.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
import kotlin.math.abs

class CalendarSwipeHandler(
    private val swipeState: SwipeState,
    private val enabled: Boolean,
    private val scrollState: ScrollState,
    private val context: Context
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        if (swipeState != SwipeState.IdleState) return
        if (enabled) return
        if (scrollState.isOpen()) return

        val threshold = 80.dp.toPx() // leftward swipe distance that opens the calendar
        val screenWidth = size.width.toFloat()
        val touchSlop = viewConfiguration.touchSlop

        awaitEachGesture {
            // The Initial pass sees the down before children do; requireUnconsumed = false keeps
            // tracking even if a child consumed it.
            val first = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            // Only gestures that start on the right half of the screen are tracked
            if (first.position.x < screenWidth / 2f) return@awaitEachGesture

            var accumulatedX = 0f
            var accumulatedY = 0f

            while (true) {
                // The Final pass reads moves after children have handled them, so a child's
                // consumption ends the gesture below.
                val event = awaitPointerEvent(pass = PointerEventPass.Final)
                val change = event.changes.firstOrNull { it.id == first.id } ?: return@awaitEachGesture
                if (!change.pressed) return@awaitEachGesture

                val delta = change.position - change.previousPosition
                accumulatedX += delta.x
                accumulatedY += delta.y

                // With touchSlop 8px, accumulated (-20, 9) continues since 9 < 20, while (-20, 25)
                // abandons the gesture as vertical.
                if (abs(accumulatedY) > touchSlop && abs(accumulatedY) >= abs(accumulatedX)) return@awaitEachGesture
                // At density 2 the threshold is 160px, so accumulated (-165, 10) opens the
                // calendar; consuming the change keeps other handlers from acting on it.
                if (!change.isConsumed && screenWidth > 0f && first.position.x >= screenWidth / 2f && accumulatedX <= -threshold && abs(accumulatedX) > abs(accumulatedY)) {
                    change.consume()
                    context.startActivity(Intent(context, CalendarActivity::class.java))
                    return@awaitEachGesture
                } else if (change.isConsumed) {
                    return@awaitEachGesture
                }
            }
        }
    }
}
