/*
 * Runs lsv.b from 0 to delta with animationSpec, handing it an ahs built over the shared
 * consumedDelta ref and the scope.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScrollAnimationCoroutine(
    private val delta: Float,
    private val animationSpec: ot0<Float>,
    private val consumedDelta: Ref.FloatRef,
) : suspend (nhs) -> Unit {
    override suspend fun invoke(scope: nhs) {
        val pos = ahs(consumedDelta, scope)
        lsv.b(
            initialValue = 0.0f,
            targetValue = this.delta,
            animationSpec = this.animationSpec,
            block = pos,
        )
    }
}
