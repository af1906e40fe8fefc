/*
 * Passes the gap between each value and the running total to smoother.curve.next and adds the
 * result; velocity is unused.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * 将新值与已累计值之差交给处理方, 并累计其实际消费的部分
 */
class FloatDeltaAccumulator(
    private val accumulator: Ref.FloatRef,
    private val smoother: DeltaSmoother,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        accumulator.element += smoother.curve.next(value - accumulator.element)
    }
}
