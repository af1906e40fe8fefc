/*
 * Turns a packed drag value into a packed offset by passing its high 32 bits through transform and
 * leaving the low 32 bits zero.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class OffsetTransform(val transform: IntMapper) : Lambda<LongValue2>(1), (DragEvent2) -> LongValue2 {
    override fun invoke(
        it: DragEvent2,
    ): LongValue2 {

        val y: Int = (it.packedValue shr 32).toInt()
        val result = transform.invoke(y) as Number
        val yy: Int = result.toInt()
        val newOffset = ((yy.toLong()) shl 32)
        return LongValue2(newOffset)
    }
}
