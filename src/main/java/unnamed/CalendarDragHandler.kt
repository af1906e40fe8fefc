/*
 * Wires vertical drag gestures for the calendar. Each drag delta goes to a ScopeUpdate built from
 * the shared offset and expanded states. Both a finished drag and a cancelled drag run
 * settleCalendarOffset with the same five values.
 */
package unnamed

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class CalendarDragHandler(
	val settleThreshold: Float,
	val flingDistance: Float,
	val scope: CoroutineScope,
	val offsetState: MutableState<Float>,
	val expandedState: MutableState<Boolean>
) : PointerInputEventHandler {
	override suspend fun PointerInputScope.invoke() {
		val settleOnEnd = CalendarSettleOffsetRef(settleThreshold, flingDistance, scope, offsetState, expandedState)
		val settleOnCancel = CalendarSettleOffsetAltRef(settleThreshold, flingDistance, scope, offsetState, expandedState)
		// End and cancel settle the same way; only the per-delta handler is built without the
		// coroutine scope.
		detectVerticalDragGestures(
			onDragEnd = settleOnEnd,
			onDragCancel = settleOnCancel,
			onVerticalDrag = ScopeUpdate(settleThreshold, flingDistance, offsetState, expandedState)
		)
	}
}
