/*
 * Forwards to animateToOffset with its arguments reordered, suspending until that call returns.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun CalendarColumnScrollEffect(
    targetOffset: Float,
    offsetState: MutableState<Float>,
    previousOffset: Float,
    progressState: MutableState<Boolean>
) {
    animateToOffset(
        offsetState,
        previousOffset,
        progressState,
        targetOffset
    )
}
