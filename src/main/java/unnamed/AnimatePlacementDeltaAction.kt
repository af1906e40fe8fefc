/*
 * Animates an item's placement delta. It picks a spec, snaps to the delta when nothing is running,
 * and animates toward the computed target while ScrollOffsetUpdater2 follows each frame. It then
 * clears the item's in-progress and pending flags.
 */
package unnamed

import java.util.concurrent.CancellationException
import androidx.compose.animation.core.AnimationSpec

class AnimatePlacementDeltaAction(
    private val owner: LazyLayoutItemAnimation,
    private val animationSpec: AnimationSpec<LongValue2>,
    private val delta: Long,
) {

    suspend fun invoke() {
        val animation = this.owner
        val value = animation.placementDelta
        val offset = this.delta
        // Cancellation is swallowed, so an interrupted run leaves both flags at the end as they
        // were.
        try {
            var effectiveSpec = this.animationSpec
            // A running animation keeps a ValueTween spec, and any other spec is replaced by the
            // interruption spec.
            if (value.isRunning()) {
                effectiveSpec = if (effectiveSpec is ValueTween) effectiveSpec else ItemAnimationSpecs.interruptionSpec
            }
            if (!value.isRunning()) {
                value.snapTo(LongValue2(offset))
                animation.onChanged.invoke()
            }
            val targetOffset = LongValue2.minus(value.currentValue().packedValue, offset)
            animation.placementDelta.animateTo(
                LongValue2(targetOffset),
                effectiveSpec,
                block = ScrollOffsetUpdater2(animation, targetOffset)
            )
            animation.setAnimationInProgress(false)
            animation.animationPending = false
        } catch (_: CancellationException) {
        }
    }
}
