/*
 * Handles one transform-gesture frame, turning centroid, pan, zoom and rotation into new targets
 * on the shared ZoomPanState. It bounds the scale, recomputes pan limits, derives x and y, records
 * a velocity sample, launches a TransformAnimation when none is running, and may consume the
 * pointer changes. It returns false only when the pointer count has dropped.
 */
package unnamed

import kotlin.math.abs
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class ScrollFrameUpdater(
    private val state: ZoomPanState,
    private val scope: CoroutineScope,
) : Function5<Offset, Offset, Float, Float, PointerEventData, Boolean> {
    override fun invoke(
        newCentroid: Offset,
        previousCentroid: Offset,
        newZoom: Float,
        newRotation: Float,
        event: PointerEventData,
    ): Boolean {
        val pointerEvent = event
        val centroid = newCentroid.a
        val pan = previousCentroid.a

        // Until the state is ready, every frame is accepted but changes nothing.
        if(!this.state.ready){
            return true
        }

        val currentEventPointerCount : Int = this.state.pointerCount
        // A drop, e.g. from 2 pointers to 1 when a finger lifts, returns false before pointerCount
        // is updated, so the stored count stays 2.
        if( currentEventPointerCount > pointerEvent.changes.size ){
            return false
        }

        this.state.pointerCount = pointerEvent.changes.size
        var newRotation2: Float = newRotation
        var newZoom2: Float = newZoom

        // With exactly two pointers, the Long from Offset.h is split into a high-bits x float and
        // a low-bits y float; if both lie within 200 of zero, this frame uses rotation 0 and zoom
        // 1.
        if ( pointerEvent.changes.size == 2 ) {
            val pointerDelta = Offset.h(
                pointerEvent.changes[0].position,
                pointerEvent.changes[1].position
            )

            // 过滤旋转
            if( abs( Float.fromBits((pointerDelta shr 32).toInt()) ) < 200 &&  abs( Float.fromBits((pointerDelta and 0xffffffffL).toInt()) ) < 200 ) {
                newRotation2 = 0f
                newZoom2 = 1f
            }
        }

        CentroidTracker.update(centroid, this.state.viewportState)

        val currentX = this@ScrollFrameUpdater.state.panXAnimatable.e()
        val currentY = this@ScrollFrameUpdater.state.panYAnimatable.e()
        val currentZoom = this@ScrollFrameUpdater.state.zoomAnimatable.e()
        val currentRotation  = this@ScrollFrameUpdater.state.rotationAnimatable.e()

        // Example: zoom 1.2 on a current 0.4 gives 0.48, which is raised to the 0.5 floor.
        var newScale = newZoom2 * currentZoom
        if( newScale < 0.5f ) {
            newScale = 0.5f
        }
        this@ScrollFrameUpdater.state.lastTimeNanos = pan
        this@ScrollFrameUpdater.state.startTimeNanos = centroid

        // Only zoomFactor is capped at maxScale; newScale, used below for pan and animation, keeps
        // just the floor.
        this@ScrollFrameUpdater.state.zoomFactor = if( newScale > this.state.maxScale ) this.state.maxScale else newScale

        // Both limits come from zoomFactor: panVelocity from the height values, paired with x
        // below, and zoomVelocity from the width values, paired with y.
        this@ScrollFrameUpdater.state.panVelocity = PanMath.maxOffset( scale = this@ScrollFrameUpdater.state.zoomFactor, viewportSize = this@ScrollFrameUpdater.state.getBoundsHeight(), contentSize = this@ScrollFrameUpdater.state.getScaledHeight())
        this@ScrollFrameUpdater.state.zoomVelocity = PanMath.maxOffset( scale = this@ScrollFrameUpdater.state.zoomFactor, viewportSize = this@ScrollFrameUpdater.state.getBoundsWidth(), contentSize = this@ScrollFrameUpdater.state.getScaledWidth())

        val panX = Float.fromBits((pan shr 32).toInt())
        val panY = Float.fromBits((pan and 0xffffffffL).toInt())

        val tmpPanX = ZoomMath.panOffset( currentX, Float.fromBits((centroid shr 32).toInt()), this@ScrollFrameUpdater.state.getBoundsHeight(), this@ScrollFrameUpdater.state.getScaledHeight(), currentZoom, newScale) + panX
        val tmpPanY = ZoomMath.panOffset( currentY, Float.fromBits((centroid and 0xffffffffL).toInt()), this@ScrollFrameUpdater.state.getBoundsWidth(), this@ScrollFrameUpdater.state.getScaledWidth(), currentZoom, newScale) + panY

        // Single-pointer drags are clamped to the limits; with two or more pointers the offsets
        // stay unclamped.
        val newX = if( this.state.pointerCount == 1 ) PanMath.clampOffset(tmpPanX, this@ScrollFrameUpdater.state.panVelocity) else tmpPanX

        val newY = if( this.state.pointerCount == 1 ) PanMath.clampOffset(tmpPanY, this@ScrollFrameUpdater.state.zoomVelocity) else tmpPanY

        // Rotation accumulates only while the new scale is below 1.
        val tmpRotation = if( newScale < 1 ) currentRotation + newRotation2 else currentRotation

        val activePointer = pointerEvent.changes[0]
        // The new pan position is packed into one long: x in the high bits, y in the low bits
        this@ScrollFrameUpdater.state.velocityTracker.tracker.add( activePointer.uptimeMillis, (newY.toRawBits().toLong() and 0xffffffffL) or (newX.toRawBits().toLong() shl 32))
        // Frames arriving mid-animation still update state and the tracker but start no animation.
        val isAnimating = this@ScrollFrameUpdater.state.isAnimating()
        if( !isAnimating ) {
            CoroutineLauncher4.launch(
                coroutineScope = this@ScrollFrameUpdater.scope,
                block = TransformAnimation(state = state, scale = newScale, x = newX, y = newY, rotate = tmpRotation)
            )
        }

        val consumeX = PanMath.shouldConsumePan(panX, newX, this@ScrollFrameUpdater.state.panVelocity)
        val consumeY = PanMath.shouldConsumePan(panY, newY, this@ScrollFrameUpdater.state.zoomVelocity)
        // The dominant pan axis decides; e.g. pan (5, -12) uses the y result.
        val cond = if( abs(panX) > abs(panY) ) consumeX else consumeY
        // Zoom under 1 forces consumption regardless of the pan check.
        if( cond || this@ScrollFrameUpdater.state.zoomAnimatable.e() < 1 ) {
            // Consume the gesture event, not passed to external
            pointerEvent.changes.forEach { change ->
                if (!Offset.c(nlp.f(change, false), 0L)) {
                    change.consume()
                }
            }
        }
        return true
    }
}
