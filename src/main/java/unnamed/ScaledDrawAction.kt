/*
 * Frame callback that reads the shared scope reference on each call, then forwards it and the
 * frame time to advanceAnimationFrame.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScaledDrawAction(
    val holder: Ref.ObjectRef<FloatAnimationScope>,
    val scale: Float,
    val paint: BrushPaint,
    val brush: BrushStyle,
    val next: Function1<Long, Unit>,
) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        val scope = holder.element
        advanceAnimationFrame(scope, time, scale, paint, brush, next)
    }
}
