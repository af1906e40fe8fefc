/*
 * Passes the high 32 bits of packedItems through mapper and returns the result in the high half,
 * with the low half zeroed.
 */
package unnamed

class IntToPackedLongMapper(
    val mapper: IntTransform
) : Function1<DragEvent2, LongValue2> {
    override fun invoke(event: DragEvent2): LongValue2 {
        val _packedItems = event.packedItems
        return LongValue2((this.mapper.invoke((_packedItems shr 32).toInt()) as Number).toInt().toLong() shl 32)
    }
}
