/*
 * Animates a ZoomPanState to its maximum zoom while moving both pan axes to precomputed targets.
 * The three animations run in parallel as async children of the given scope and are awaited
 * together.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.jvm.internal.Ref.FloatRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ScaleToMaxCoroutine(private val state: ZoomPanState, private val scaleRef: FloatRef, private val animationSpec: AnimationSpec<Float>, private val xBounds: Pair<Float, Float>, private val offsetRef: FloatRef, private val yBounds: Pair<Float, Float>) {
    suspend operator fun invoke(scope: CoroutineScope): List<Any> {
        // 平移与缩放动画并行执行，等待全部完成
        val deferred = scope.async<Unit> {
            // Bounds are cleared first so animateTo can reach a target outside the current clamp;
            // finally restores xBounds even if the animation is cancelled.
            state.panXAnimatable.updateBounds(null, null)
            try {
                state.panXAnimatable.animateTo(scaleRef.element, animationSpec)
            } finally {
                state.panXAnimatable.updateBounds(xBounds.component1(), xBounds.component2())
            }
        }
        // Same pattern for the Y axis, targeting offsetRef.element and restoring yBounds
        // afterwards.
        val deferred2 = scope.async<Unit> {
            state.panYAnimatable.updateBounds(null, null)
            try {
                state.panYAnimatable.animateTo(offsetRef.element, animationSpec)
            } finally {
                state.panYAnimatable.updateBounds(yBounds.component1(), yBounds.component2())
            }
        }
        val deferred3 = scope.async {
            state.zoomAnimatable.animateTo(state.maxScale, animationSpec)
        }
        // awaitAll throws as soon as any child fails; otherwise it returns the three results in
        // launch order.
        return listOf(deferred, deferred2, deferred3).awaitAll()
    }
}
