package unnamed

import kotlin.jvm.internal.Lambda

internal class ConstantFloatLambda(val value: nqg<Float>) :
    Lambda<nqg<Float>>(3), (RingScope.Item, RelaxOffset, Int) -> nqg<Float> {
    override fun invoke(
        p1: RingScope.Item,
        p2: RelaxOffset,
        p3: Int
    ): nqg<Float> {
        // Empty group keeps the composer's group structure balanced; arguments are ignored.
        p2.startReplaceGroup(955869654)
        p2.endReplaceGroup()
        return value
    }
}
