/*
 * Ends a pan gesture. If the horizontal pan is within bounds and a velocity was recorded, it
 * flings with decay. Otherwise it animates to a snapped, clamped position.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal suspend fun zoomableGestureEndJob(zoomState: ZoomPanState, offsetRef: Ref.ObjectRef<OffsetValue?>, startValue: Float?) {
    val panXAnimA = zoomState.panXAnimatable
    val panXValue = panXAnimA.value
    val boundsPair = zoomState.panVelocity
    if (isWithinBounds(panXValue, boundsPair)) {
        val vel = offsetRef.element
        if (vel != null) {
            // Takes the high 32 bits of the packed value as the x float, and NaN becomes 0.
            var velocityX = java.lang.Float.intBitsToFloat((vel.packedValue shr 32).toInt()).let { if (it.isNaN()) 0.0f else it }
            val scrollRight = java.lang.Float.intBitsToFloat((zoomState.lastTimeNanos shr 32).toInt()) > 0.0f
            // The sign of the stored x sets the fling direction, so velocity is forced positive or
            // negative to match it.
            if (scrollRight) {
                if (velocityX < 0.0f) {
                    velocityX = kotlin.math.abs(velocityX)
                }
            } else {
                if (velocityX > 0.0f) {
                    velocityX = -velocityX
                }
            }
            panXAnimA.updateBounds(boundsPair.first, boundsPair.second)
            panXAnimA.animateDecay(velocityX, zoomState.decayAnimation)
            return
        }
    }

    // Snapping happens only when the start scale equals maxScale. Otherwise the current pan is
    // clamped as it is.
    val snapPanX = if (startValue != zoomState.maxScale) {
        panXAnimA.value
    } else {
        snapOffset(panXAnimA.value, java.lang.Float.intBitsToFloat((zoomState.imageX shr 32).toInt()), zoomState.getBoundsWidth(), zoomState.getBoundsHeight(), zoomState.zoomAnimatable.value, startValue!!)
    }
    val clamped = clampToBounds(snapPanX, zoomState.panVelocity)
    panXAnimA.animateTo(clamped)
}
