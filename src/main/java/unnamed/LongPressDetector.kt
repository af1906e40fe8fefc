/*
 * Detects long presses in a pointer-input scope. Each down launches a timer coroutine in the given
 * scope while the gesture loop waits for release, and the timer is cancelled on release or when
 * the pointer drifts beyond the tolerance. If the timer ends while the pointer is still pressed,
 * the target's current state value, when non-null, goes to its callback.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 长按检测：按下后仍按住 LONG_PRESS_MS，且移动未超过 MOVE_TOLERANCE_PX 时触发回调。
 *
 * @param scope 协程作用域
 * @param callback 弹窗回调
 */
class LongPressDetector(
    private val scope: CoroutineScope,
    private val callback: LongPressTarget,
) {
    suspend fun AwaitPointerEventScope.detectLongPress() {
        while (true) {
            val pressEvent = awaitPointerEvent(PointerEventPass.Main)
            // Events without changes are skipped.
            val downChange = pressEvent.changes.firstOrNull() ?: continue
            val pos0 = downChange.position
            var longPressFired = false
            downChange.consume()
            val longJob = scope.launch {
                delay(LongPressDetector.LONG_PRESS_MS)
                if (downChange.pressed) {
                    callback.state.value?.let { callback.callback(it) }
                    longPressFired = true
                }
            }
            // 等待释放
            while (downChange.pressed) {
                val moveEvent = awaitPointerEvent(PointerEventPass.Main)
                val moveChange = moveEvent.changes.firstOrNull() ?: break
                val pos = moveChange.position
                // Moving more than 10 px from the down position cancels the timer, but the loop
                // still waits for release.
                if ((pos - pos0).getDistance() > LongPressDetector.MOVE_TOLERANCE_PX) {
                    longJob.cancel()
                }
                if (moveEvent.changes.none { it.pressed }) break
            }
            longJob.cancel()
        }
    }

    companion object {
        const val LONG_PRESS_MS = 500L
        const val MOVE_TOLERANCE_PX = 10f
    }
}
