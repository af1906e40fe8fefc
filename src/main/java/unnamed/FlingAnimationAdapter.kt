/*
 * Adapts scroll logic into a scroll scope for flings, turning each fling step into a directed
 * scroll dispatch.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

class FlingAnimationAdapter(
    val scope: SequenceScope2,
    val logic: ScrollDelta
) : CoroutineScope {

    override fun scrollBy(value: Float): Float {
        with(logic) {
            // Any non-zero step that arrives after dragging has ended aborts the fling by
            // throwing; a zero step always passes.
            if (abs(value) != 0f && !isDragging()) {
                throw FlingCancellationException("The fling animation was cancelled")
            }
            val vector = toOffsetVector(value).negateIfReversed()
            val scrollDistance = scope.dispatchScroll(2, vector).getAxisComponent()
            // The consumed distance is mapped back through applyDirection, so the caller sees it
            // in its own direction.
            return applyDirection(scrollDistance)
        }
    }
}
