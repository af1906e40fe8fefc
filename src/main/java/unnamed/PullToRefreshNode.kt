/*
 * Pull-to-refresh as a nested-scroll node. User scroll deltas build a drag offset, and a damped
 * anchor offset is derived from it. The animated progress is driven toward the anchor divided by
 * the threshold in pixels. On fling, a drag beyond twice the threshold calls onRefresh, then
 * progress animates back to zero and both offsets reset. When attached while already refreshing,
 * progress starts at 1 with the anchor at the threshold.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.launch

class PullToRefreshNode(
    var isRefreshing: Boolean,
    var onRefresh: () -> Unit,
    var enabled: Boolean,
    var state: AnimatedFloat,
    var threshold: Dp,
) : DelegatingNode(), NestedScrollConnection {

    val nestedScrollDelegate = PendingCallOwner(this, null)

    /**
     * Damped indicator position in pixels, from which the progress target is derived.
     */
    val anchorOffset = mutableFloatStateOf(0f)

    val dragOffset = mutableFloatStateOf(0f)

    override fun onAttach() {
        delegate(nestedScrollDelegate)
        coroutineScope.launch {
            val target = if (isRefreshing) 1f else 0f
            state.animateTo(target)
        }
        setAnchorOffset(if (isRefreshing) getThresholdPx().toFloat() else 0f)
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Negative y means the user pushes back up, so an existing pull shrinks before the content
        // scrolls. A running animation blocks this.
        return if (!state.isRunning() &&
            enabled &&
            source == NestedScrollSource.UserInput &&
            available.y < 0.0f
        ) {
            calculateDragOffset(available)
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (!state.isRunning() && enabled && source == NestedScrollSource.UserInput) {
            val result = calculateDragOffset(available)
            coroutineScope.launch {
                if (!state.isRunning()) {
                    // For example, an anchor of 120 px with an 80 px threshold gives a target of
                    // 1.5.
                    val target = anchorOffset.floatValue / getThresholdPx()
                    state.animateTo(target)
                }
            }
            result
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocityY = available.y
        val settled = settleFlingVelocity(velocityY)
        return Velocity(0f, settled)
    }

    fun getThresholdPx(): Int {
        return requireDensity().run { threshold.roundToPx() }
    }

    suspend fun runDismissAnimation() {
        try {
            state.animatable.animateTo(0f)
        } finally {
            setDragOffset(0f)
            setAnchorOffset(0f)
        }
    }

    suspend fun runSettleAnimation() {
        try {
            state.animatable.animateTo(1f)
        } finally {
            // getThresholdPx reads density through requireDensity, so the offsets are set only
            // while the node is attached.
            if (isAttached) {
                setDragOffset(getThresholdPx().toFloat())
                setAnchorOffset(getThresholdPx().toFloat())
            }
        }
    }

    suspend fun settleFlingVelocity(velocityY: Float): Float {
        return if (isRefreshing) {
            0f
        } else {
            // Half the drag must exceed the threshold: with an 80 px threshold, more than 160 px
            // of drag is needed.
            if (dragOffset.floatValue * 0.5f > getThresholdPx()) {
                onRefresh()
            }
            // The returned velocity is what this node consumes. A downward fling after a real pull
            // is consumed in full; any other fling, or any fling while refreshing, consumes
            // nothing.
            val newVelocity = if (dragOffset.floatValue == 0f || velocityY < 0f) {
                0f
            } else {
                velocityY
            }
            runDismissAnimation()
            setDragOffset(0f)
            newVelocity
        }
    }

    fun calculateDragOffset(offset: Offset): Offset {
        val consumedY: Float
        if (isRefreshing) {
            consumedY = 0f
        } else {
            val dragOffsetVal = dragOffset.floatValue
            val dragResult = offset.y
            var newDragOffset = dragResult + dragOffsetVal
            if (newDragOffset < 0f) {
                newDragOffset = 0f
            }
            // This is the actual change after clamping. Pushing up 50 px with only 30 px of drag
            // consumes -30 and leaves the rest to the content.
            consumedY = newDragOffset - dragOffset.floatValue

            setDragOffset(newDragOffset)

            // Beyond the threshold the anchor follows the drag with growing resistance
            val x = if (dragOffset.floatValue * 0.5f <= getThresholdPx()) {
                dragOffset.floatValue * 0.5f
            } else {
                // With an 80 px threshold and 240 px of drag: half is 120, normalized is 0.5,
                // cubic is 0.5 - 0.0625 = 0.4375, and the anchor is 115 px. Clamping at 2 caps the
                // anchor at twice the threshold.
                val normalized = abs(dragOffset.floatValue * 0.5f / getThresholdPx()) - 1f
                val clamped = normalized.coerceIn(0f, 2f)
                val cubic = clamped - clamped.pow(2) / 4f
                cubic * getThresholdPx() + getThresholdPx()
            }

            setAnchorOffset(x)
        }

        return Offset(0f, consumedY)
    }

    fun setDragOffset(value: Float) {
        dragOffset.floatValue = value
    }

    fun setAnchorOffset(value: Float) {
        anchorOffset.floatValue = value
    }
}
