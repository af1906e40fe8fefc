package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Places every measured child at the offset state.b computes from its own size and the box size.
 */
class PlacementLambda(
    val placeables: Array<qgp?>,
    val policy: MeasurePolicyImpl,
    val width: Int,
    val height: Int
) : Lambda<Any?>(1), bbh<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        val scope = t as qgp.a
        placeables.forEach { placeable ->
            if (placeable != null) {
                // Both sizes are packed width-high, height-low, and the layout direction is always
                // Ltr.
                val offset = this.policy.state.b.a(
                    (placeable.a_4.toLong() shl 32) or (placeable.b.toLong() and 4294967295L),
                    ((width.toLong() shl 32) or (height.toLong() and 4294967295L)),
                    kyj.Ltr
                )
                // Packed offset: x in the high 32 bits, y in the low 32 bits
                val x = (offset shr 32).toInt()
                val y = (offset and 4294967295L).toInt()
                qgp.a.h(scope, placeable, x, y)
            }
        }
        return jvx.a
    }
}
