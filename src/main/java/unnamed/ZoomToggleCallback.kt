/*
 * Settles zoom and pan when the callback gets true while the state is ready and not animating. It
 * reads the release velocity and picks a zoom target: 1 below unit scale, maxScale above it, none
 * otherwise. It then launches coroutines for gesture-end handling, the vertical pan, a reset and,
 * when a target exists, the zoom animation.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs when a gesture ends: captures the last velocity, picks a target zoom
 * if the scale left its limits, and settles pan and zoom.
 */
class ZoomToggleCallback(
    val zoomState: ZoomPanState,
    val scope: CoroutineScope
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        // Bail if not ready or already animating
        if (!it || !zoomState.ready || zoomState.isAnimating()) return

        // The velocity is kept in a Ref that the launched coroutines read, and a velocity failure
        // is logged and leaves it null.
        val lastVelocity = Ref.ObjectRef<PackedVelocity?>().apply {
            element = try {
                PackedVelocity(zoomState.velocityTracker.calculateVelocity(VelocityPacking.pack(Float.MAX_VALUE, Float.MAX_VALUE)))
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }
        val targetZoom = when {
            // Scaled below 1
            zoomState.zoomAnimatable.value < 1f -> 1f
            // Scaled above max
            zoomState.zoomAnimatable.value > zoomState.maxScale -> {
                // Without a velocity, the pan coroutine below never flings in this case and
                // animates to the computed target instead.
                lastVelocity.element = null
                zoomState.maxScale
            }
            // Within bounds
            else -> null
        }
        scope.launch { zoomState.handleGestureEnd(lastVelocity.element, targetZoom) }

        scope.launch {
            val panAnimatable = zoomState.panYAnimatable
            if (ZoomPanHelper.isOutOfBounds(panAnimatable.value, zoomState.boundsVelocity)) {
                val velocity = lastVelocity.element
                if (velocity != null) {
                    // A NaN value counts as no vertical velocity.
                    var velocityY = if (velocity.y.isNaN()) 0f else velocity.y
                    // Point the fling the same way as the last pan
                    if (Float.fromBits((zoomState.lastPanOffset and 0xffffffffL).toInt()) > 0f) {
                        // A last pan y of 3f turns -200 into 200, and a last pan y of 0f or -3f
                        // turns 200 into -200.
                        if (velocityY < 0f) velocityY = abs(velocityY)
                    } else if (velocityY > 0f) {
                        velocityY = -velocityY
                    }
                    val bounds = zoomState.boundsVelocity
                    // The bounds are set first, so the decay is held within the allowed limits.
                    panAnimatable.updateBounds(bounds.lower, bounds.upper)
                    panAnimatable.animateDecay(velocityY, zoomState.decayAnimation)
                    return@launch
                }
            }

            // Animate to a target clamped to the allowed bounds
            panAnimatable.animateTo(
                ZoomPanHelper.clampToBounds(
                    when (targetZoom) {
                        // This branch is reached only when the gesture ended above maxScale, so
                        // targetZoom is non-null here, and a target of 1f keeps the current pan.
                        zoomState.maxScale -> ZoomPanFling.computeTarget(
                            panAnimatable.value,
                            Float.fromBits((zoomState.startTimeNanos and 0xffffffffL).toInt()),
                            zoomState.getBoundsWidth(),
                            zoomState.getScaledWidth(),
                            zoomState.zoomAnimatable.value,
                            targetZoom!!
                        )
                        else -> panAnimatable.value
                    },
                    zoomState.boundsVelocity
                )
            )
        }

        scope.launch { zoomState.resetAfterGesture() }
        // The zoom animation runs only when a target was chosen, and the reset always launches.
        if (targetZoom != null) scope.launch { zoomState.animateZoomTo(targetZoom) }
    }
}
