/*
 * Wraps settleCalendarOffset as a no-argument callback that holds its five arguments; the drag
 * handler uses it when a drag ends.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CalendarSettleOffsetRef(
	val settleThreshold: Float,
	val flingDistance: Float,
	val scope: CoroutineScope,
	val offsetState: MutableState<Float>,
	val expandedState: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		settleCalendarOffset(settleThreshold, flingDistance, scope, offsetState, expandedState)
	}
}
