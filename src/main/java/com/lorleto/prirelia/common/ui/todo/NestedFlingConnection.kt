/*
 * Drives a collapsible panel through nested scrolling: before the child scrolls, drag deltas are
 * absorbed into a shared offset clamped between 0 and the max offset, and after a fling the offset
 * animates to one end. The caller reads the offset and max offset; animations run in the supplied
 * scope.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NestedFlingConnection(
    private val offset: MutableState<Float>,
    private val maxOffset: MutableState<Float>,
    private val canDragDown: Boolean,
    private val scope: CoroutineScope,
    private val threshold: Float,
) : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return if (source == NestedScrollSource.Drag) {
            val oldOffset = offset.value
            val maxOffset = this.maxOffset.value

            // Consumes only the part of the delta that keeps the offset within 0..max. For
            // example, offset 10, max 100 and delta -30 gives -20, clamped to 0, so -10 is
            // consumed and -20 is left for the child. Positive deltas are refused outright when
            // downward dragging is off.
            val consumed =
                if (available.y > 0 && !canDragDown) {
                    0F
                } else {
                    (available.y + oldOffset).coerceIn(0F, maxOffset) - oldOffset
                }
            offset.value = offset.value + consumed
            Offset(0F, consumed)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        // Snap back to 0 below the threshold, otherwise to the max offset
        scope.launch {
            // Starts from the current offset and copies each frame into it; the target is picked
            // once, when the animation launches.
            Animatable(offset.value).animateTo(
                targetValue = if (offset.value < threshold) 0F else maxOffset.value,
                animationSpec = tween(200, easing = LinearOutSlowInEasing),
            ) {
                offset.value = value
            }
        }

        return super.onPostFling(consumed, available)
    }
}
