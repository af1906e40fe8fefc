/*
 * Draws a horizontal slider inside a box and turns taps and drags into values in valueRange.
 * rawOffset holds the thumb position in pixels. Every drag delta, and the tap offset stored in
 * pressOffset, is added to it, clamped to the track, and mapped back to a value sent through
 * onValueChangeState. When a gesture ends, gestureEndAction snaps the thumb to the nearest tick by
 * running a drag on the same draggableState, then calls onValueChangeFinished. The layout fraction
 * is computed from value, not from rawOffset.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Composable
fun BoxWithConstraintsScope.SliderRangeContent(
    valueRange: ClosedFloatingPointRange<Float>,
    value: Float,
    tickFractions: List<Float>,
    onValueChangeFinished: (() -> Unit)?,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    colors: TrackColors,
    onValueChangeState: State<(Float) -> Unit>,
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val widthPx = constraints.maxWidth.toFloat()
    // Track bounds in px, inset by the thumb radius on both ends.
    val maxPx: Float
    val minPx: Float
    with(LocalDensity.current) {
        // Example: 300 px wide at density 2 gives a 20 px inset, so maxPx = 280 and minPx = 20. A
        // box narrower than the inset gives maxPx = 0, and minPx is capped to 0 too.
        maxPx = max(widthPx - 10.dp.toPx(), 0f)
        minPx = min(10.dp.toPx(), maxPx)
    }

    fun scaleToOffset(userValue: Float): Float {
        val start = valueRange.start
        val span = valueRange.endInclusive - start
        // A zero-width range maps every value to the track start rather than dividing by zero.
        // Example: range 0..10 with value 5 gives fraction 0.5, which lerps to offset 150 on the
        // 20..280 track.
        val fraction = if (span == 0f) 0f else (userValue - start) / span
        return lerp(minPx, maxPx, fraction.coerceIn(0f, 1f))
    }

    val scope = rememberCoroutineScope()
    // This remember has no keys, so scaleToOffset(value) only sets the initial position.
    val rawOffset = remember { mutableFloatStateOf(scaleToOffset(value)) }
    val pressOffset = remember { mutableFloatStateOf(0f) }

    // The drag state is rebuilt when the track bounds or the range change, so the lambda never
    // reads stale bounds.
    val draggableState = remember(minPx, maxPx, valueRange) {
        SliderDragState { delta ->
            rawOffset.floatValue = rawOffset.floatValue + delta + pressOffset.floatValue
            pressOffset.floatValue = 0f
            // rawOffset itself is not clamped, only the offset used to compute the reported value.
            val offsetInTrack = rawOffset.floatValue.coerceIn(minPx, maxPx)
            val trackSpan = maxPx - minPx
            val fraction = if (trackSpan == 0f) 0f else (offsetInTrack - minPx) / trackSpan
            onValueChangeState.value.invoke(lerp(valueRange.start, valueRange.endInclusive, fraction))
        }
    }

    SyncRawOffset(::scaleToOffset, valueRange, minPx..maxPx, rawOffset, value)

    // Snaps to the nearest tick when a gesture ends.
    val gestureEndAction = rememberUpdatedState<(Float) -> Unit> { _ ->
        val current = rawOffset.floatValue
        // With no ticks, target stays equal to current, so no snap runs.
        val target = tickFractions
            .map { lerp(minPx, maxPx, it) }
            .minByOrNull { abs(it - current) } ?: current
        // A snap animates through draggableState.drag and reports finished after it ends. Without
        // a snap, finished is reported at once, but only if no drag is in progress.
        if (current != target) {
            scope.launch {
                draggableState.drag { dragBy(target - current) }
                onValueChangeFinished?.invoke()
            }
        } else if (!draggableState.isDragging) {
            onValueChangeFinished?.invoke()
        }
    }

    val press = Modifier.composed {
        if (enabled) {
            // Tap detection is installed only while enabled, and it restarts when the state,
            // interaction source, width or direction changes.
            Modifier.pointerInput(draggableState, interactionSource, widthPx, isRtl) {
                detectTapGestures(
                    onPress = { position ->
                        val target = if (isRtl) widthPx - position.x else position.x
                        pressOffset.floatValue = target - rawOffset.floatValue
                        draggableState.dispatchRawDelta(0f)
                    },
                    onTap = { gestureEndAction.value.invoke(0f) },
                )
            }
        } else {
            Modifier
        }
    }

    val drag = Modifier.draggable(
        state = draggableState,
        orientation = Orientation.Horizontal,
        enabled = enabled,
        interactionSource = interactionSource,
        startDragImmediately = draggableState.isDragging,
        onDragStopped = { velocity -> gestureEndAction.value.invoke(velocity) },
        reverseDirection = isRtl,
    )

    val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
    val span = valueRange.endInclusive - valueRange.start
    // Same mapping as scaleToOffset but kept as a 0..1 fraction, with value clamped into the range
    // first.
    val fraction = if (span == 0f) 0f else (coerced - valueRange.start) / span

    SliderLayout(
        enabled,
        fraction.coerceIn(0f, 1f),
        tickFractions,
        colors,
        maxPx - minPx,
        interactionSource,
        press.then(drag),
    )
}
