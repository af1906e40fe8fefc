/*
 * A three-argument function that ignores its item and Int, opens and closes a replace group on p2,
 * and returns the spec given at construction.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.animation.core.FiniteAnimationSpec

internal class ConstantFloatLambda(val value: FiniteAnimationSpec<Float>) :
    Lambda<FiniteAnimationSpec<Float>>(3), (RingScope.Item, RelaxOffset, Int) -> FiniteAnimationSpec<Float> {
    override fun invoke(
        p1: RingScope.Item,
        p2: RelaxOffset,
        p3: Int
    ): FiniteAnimationSpec<Float> {
        p2.startReplaceGroup(955869654)
        p2.endReplaceGroup()
        return value
    }
}
