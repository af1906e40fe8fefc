/*
 * Moves a LazyListState toward item index while a float animation runs, and shares progress with
 * its creator through Ref objects. Each call scrolls by the clamped animation value minus offset,
 * the scroll already applied. It stops the animation when consumed scroll falls short or the value
 * passes limit, clearing stopped in the shortfall case. It ends either by snapping to index at
 * anchor once past it, or by throwing ScrollException when the item becomes visible.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyListState

internal class DragGestureHandler2(
    private val state: LazyListState,
    private val index: Int,
    private val threshold: Float,
    private val offset: Ref.FloatRef,
    private val stopped: Ref.BooleanRef,
    private val reverse: Boolean,
    private val limit: Float,
    private val count: Ref.IntRef,
    private val margin: Int,
    private val anchor: Int,
    private val cause: Ref.ObjectRef<*>
) : Function1<FloatAnimationScope, Any> {

    override fun invoke(scope: FloatAnimationScope): Any {
        val stoppedRef = stopped
        val rev = reverse
        val anc = anchor

        if (!isIndexVisible(state, index)) {
            val bound = threshold
            val value = (scope.valueState.value as Number).toFloat()
            // Clamps toward the sign of threshold: threshold 100 and value 130 give 100, and
            // threshold -100 and value -130 give -100.
            val target = if (bound > 0f) {
                if (value > bound) bound else value
            } else {
                if (value < bound) bound else value
            }

            val offsetRef = offset
            val delta = target - offsetRef.element
            val consumed = state.scrollBy(delta)

            if (!isIndexVisible(state, index) && !isPastTarget(rev, state, index, anc)) {
                if (delta != consumed) {
                    scope.stop()
                    stoppedRef.element = false
                    return Unit
                } else {
                    offsetRef.element += delta

                    val limitValue = limit
                    // scope.stop() does not return here, so the margin jump and the final checks
                    // still run.
                    if (rev) {
                        if (((scope.valueState.value as Number).toFloat() > limitValue)) {
                            scope.stop()
                        }
                    } else {
                        if (((scope.valueState.value as Number).toFloat() < -limitValue)) {
                            scope.stop()
                        }
                    }

                    val passCount = count.element
                    val marginValue = margin
                    if (rev) {
                        // Take index 50, first visible 10 and margin 3: the gap of 40 exceeds 3,
                        // so the list jumps to 47. Forward mode mirrors this from the last visible
                        // index.
                        if (passCount >= 2 && index - state.firstVisibleIndex() > marginValue) {
                            state.scrollTo(index - marginValue, 0)
                        }
                    } else {
                        if (passCount >= 2 && state.lastVisibleIndex() - index > marginValue) {
                            state.scrollTo(marginValue + index, 0)
                        }
                    }
                }
            }
        }

        if (isPastTarget(rev, state, index, anc)) {
            state.scrollTo(index, anc)
            stoppedRef.element = false
            scope.stop()
        } else if (isIndexVisible(state, index)) {
            val itemOffset = state.findOffset(index)
            throw ScrollException(itemOffset, cause.element as FloatAnimationState)
        }

        return Unit
    }
}
