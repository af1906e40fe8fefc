/*
 * Scrolls a drag state along one orientation and shares each scroll with nested-scroll parents.
 * Offsets are packed Longs, x in the upper 32 bits and y in the lower, and helpers pick or build
 * the component on this orientation and flip the sign when reversed. dispatchNestedScroll splits a
 * delta three ways: the parent pre-scrolls first, this node scrolls what remains, and the parent
 * post-scrolls the leftover. awaitDragStart and runInScope both run their work through
 * dragState.scroll with a priority.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.atan2
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class ScrollDelta(
    var dragState: DragSource,
    var nestedScroller: ScrollerNode?,
    var scrollConnection: ConnectionNode?,
    var orientation: Orientation,
    var isReversed: Boolean,
    var layoutHolder: NestedScrollConnector,
    val selectionNode: SelectionNode,
    val dispatcher: DispatcherHolder,
) {

    /**
     * Set before the drag block and cleared in a finally, so it is true only while that block
     * runs, even if the block throws or is cancelled.
     */
    var isDragging = false
    var scrollPhase = 1
    var scrollFlingState: CoroutineScope = ScrollDefaults.noOpScope
    val velocityTracker = CounterAdapter(this)
    val flingRunner = InputMethodCallback(this, 1)

    suspend fun awaitDragStart(initialPosition: Long): KyMap {
        // The continuation may overwrite this position, and the last value written is what gets
        // returned.
        val pointerId = Ref.LongRef()
        pointerId.element = initialPosition
        isDragging = true
        try {
            runInScope(ScrollPriority.Default, FlingAnimationContinuation(this, pointerId, initialPosition))
        } finally {
            isDragging = false
        }
        return KyMap(pointerId.element)
    }

    suspend fun flingOrSnap(
        initialPosition: Long,
        isMouseWheel: Boolean,
    ) {
        // A mouse-wheel fling over an InertConnection returns at once, with no fling at all.
        if (isMouseWheel) {
            val disabledScroll = this.scrollConnection
            if (disabledScroll is InertConnection) {
                return
            }
        }

        // Keeps only the component along this orientation.
        val scrollFling =
            KyMap.velocityOf(0f, 0f, if (this.orientation == Orientation.Horizontal) 1 else 2, initialPosition)

        val onScroll = ScrollFlingCoroutine(this)
        val scroller = this.nestedScroller
        // The fling goes through the nested scroller only when the drag state can move in at least
        // one direction; otherwise it goes straight to onScroll.
        if (scroller != null && (this.dragState.canScrollForward() || this.dragState.canScrollBackward())) {
            scroller.applyToFling(scrollFling, onScroll)
        } else {
            onScroll(scrollFling)
        }
    }

    suspend fun runInScope(
        priority: ScrollPriority,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        dragState.scroll(priority, RunInScopeAction(this, block))
    }

    fun dispatchNestedScroll(
        scope: CoroutineScope,
        initialPosition: Long,
        dispatchSelf: Int
    ): Long {
        val delta = initialPosition
        // With no parent connection, nothing is consumed before this node scrolls.
        val stack = layoutHolder.parent?.parentConnection()
        val orientedParent = if (stack != null) {
            stack.dispatchPreScroll(dispatchSelf, delta)
        } else {
            0L
        }
        // Example, vertical and not reversed: a delta of (0,30) with (0,10) taken by the parent
        // leaves (0,20); if scrollBy consumes 15, the leftover (0,5) goes to post-scroll, and the
        // result is (0,25) plus whatever the parent consumes after.
        val child = Offset.minus(delta, orientedParent)
        // The reversal is applied both before and after scrollBy, so the consumed amount comes
        // back in the caller's direction.
        val selfOffset = negateIfReversed(
            toOffsetVector(
                scope.scrollBy(
                    getAxisComponent(
                        negateIfReversed(Offset.copyAxis(child, 0f, if (orientation == Orientation.Horizontal) 1 else 2))
                    )
                )
            )
        )
        // A layout update is requested only while the node is attached.
        val node = this.selectionNode
        if (node.isAttached) {
            TextLayoutHelper.requireLayoutNode(node).requestUpdate()
        }
        val selection = Offset.minus(child, selfOffset)
        val handleDrag = layoutHolder.parent?.parentConnection()
        val dispatch = if (handleDrag != null) {
            handleDrag.dispatchPostScroll(dispatchSelf, selfOffset, selection)
        } else {
            0L
        }
        return Offset.plus(Offset.plus(orientedParent, selfOffset), dispatch)
    }

    // Packs the value into the x or y half of an offset depending on the orientation.
    fun toOffsetVector(f: Float): Long {
        // -0f compares equal to 0f, so it also yields 0L rather than a packed sign bit.
        return if (f != 0.0f) {
            if (orientation == Orientation.Horizontal) {
                (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0f).toLong() and 4294967295L)
            } else {
                (java.lang.Float.floatToRawIntBits(0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L)
            }
        } else {
            0L
        }
    }

    fun applyDirection(f: Float): Float {
        return if (this.isReversed) f * -1f else f
    }

    fun getAxisComponent(l: Long): Float {
        return if (this.orientation == Orientation.Horizontal) {
            // The upper 32 bits hold x; the lower 32 bits hold y.
            Float.fromBits((l shr 32).toInt())
        } else {
            Float.fromBits((l and 4294967295L).toInt())
        }
    }

    // Returns the component of the dominant axis when it matches this orientation, else zero.
    fun pickAxisComponent(l: Long): Float {
        // atan2(|y|,|x|) at or above pi/4 means y is at least as large as x: for (3,4) the angle
        // is about 0.93, so vertical returns 4 and horizontal returns 0, and ties go to y.
        return if (atan2(abs(Float.fromBits((l and 4294967295L).toInt())).toDouble(), abs(Float.fromBits((l shr 32).toInt())).toDouble()).toFloat() >= (java.lang.Math.PI / 4)) {
            if (this.orientation == Orientation.Vertical) {
                Float.fromBits((l and 4294967295L).toInt())
            } else 0.0f
        } else if (this.orientation == Orientation.Horizontal) {
            Float.fromBits((l shr 32).toInt())
        } else 0.0f
    }

    fun negateIfReversed(l: Long): Long {
        // Reversal multiplies both components by -1.
        return if (this.isReversed) Offset.times(l, -1.0f) else l
    }
}
