/*
 * Animates a LazyListState to an item in stages. While the target is off screen, it scrolls in
 * chunks capped by a density-scaled distance. Once the target is in reach, a ScrollException
 * carries the remaining distance into one exact animation and a snap to the offset. Ref holders
 * share the loop flag, pass counter and animation state with ScrollStepBlock.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.animateScrollToIndex(
    index: Int,
    offset: Int,
    margin: Int,
    density: Density,
) {
    require(index >= 0) { "Index should be non-negative" }
    try {
        // Each chunk is at most 2500 and at least 50, so short distances still move. The 1500
        // value goes only to the step block.
        val maxDist = density.toPx(2500f)
        val normDist = density.toPx(1500f)
        val minDist = density.toPx(50f)
        val iters = Ref.BooleanRef()
        iters.element = true
        val spec = Ref.ObjectRef<ScrollAnimationState<Float>>()
        spec.element = createScrollAnimationState(0f)
        if (this.isIndexVisible(index)) {
            // The item is already visible, so this skips the chunked loop.
            throw ScrollException(distance = this.distanceTo(index), spec = spec.element)
        }
        // This is true when moving toward a later index, and it fixes the sign of every chunk.
        val job = index > firstVisibleIndex
        val pass = Ref.IntRef()
        pass.element = 1
        while (iters.element && this.itemCount > 0) {
            val dist = this.distanceTo(index) + offset
            // For example, a dist of 800 gives ±800, a dist of 30 rises to ±50, and a dist of 4000
            // is capped at ±2500.
            val delta = when {
                (abs(dist) < maxDist) -> {
                    val jump = max(abs(dist).toFloat(), minDist)
                    if (job) jump else -jump
                }
                job -> maxDist
                else -> -maxDist
            }
            // Each chunk restarts from 0, so delta is relative, while the carried velocity decides
            // sequentialAnimation.
            spec.element = spec.element.copy(value = 0f)
            val prevValue = Ref.FloatRef()
            val current = spec.element
            current.animateTo(
                delta,
                sequentialAnimation = current.velocity != 0f,
                block = ScrollStepBlock(this, index, delta, prevValue, iters, job, normDist, pass, margin, offset, spec),
            )
            pass.element++
        }
    } catch (e: ScrollException) {
        // The target item is in reach: animate the remaining distance, then snap exactly onto it.
        val spec = e.spec.copy(value = 0f)
        val distance = (e.distance + offset).toFloat()
        val prevValue = Ref.FloatRef()
        spec.animateTo(
            distance,
            sequentialAnimation = spec.velocity != 0f,
            block = FinalScrollBlock(distance, prevValue, this),
        )
        this.snapTo(index = index, scrollOffset = offset)
    }
}

fun LazyListState.isIndexVisible(index: Int): Boolean {
    return index <= this.lastVisibleIndex && this.firstVisibleIndex <= index
}

fun isPastTarget(
    isSkippingTowards: Boolean,
    state: LazyListState,
    index: Int,
    offset: Int,
): Boolean {
    // When isSkippingTowards is true, the target counts as passed if the first visible item is
    // beyond index, or at index with a larger offset. Otherwise the comparisons are mirrored.
    return when {
        isSkippingTowards ->
            state.firstVisibleIndex > index ||
                state.firstVisibleIndex == index && state.firstVisibleOffset > offset

        else ->
            state.firstVisibleIndex < index ||
                state.firstVisibleIndex == index && state.firstVisibleOffset < offset
    }
}
