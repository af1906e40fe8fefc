/*
 * Adds up the main-axis sizes of a measured item's entries and appends the total to destination
 * when it is non-null. Each size is taken from the low or high 32 bits of the packed value,
 * depending on orientation. The shared iOffset counter is then incremented unless it already
 * equals positions.size.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ItemOffsetCollector(
    val destination: ArrayList<Int>?,
    val iOffset: Ref.IntRef,
    val positions: List<Object?>,
    itemIndex: Int,
    val measured: MeasuredLayout
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val measureResult = p1 as ItemMeasurer.MeasuredItem
        var offset = 0
        val measuredSize = measureResult.itemCount()
        for (index in 0 until measuredSize) {
            // main-axis size: low 32 bits when vertical, high 32 bits otherwise
            offset += (if (this.measured.orientation == Orientation.Vertical)
                measureResult.sizeAt(index) and 0xFFFFFFFF
            else
                measureResult.sizeAt(index).shr(32)).toInt()
        }
        destination?.add(offset)
        if (iOffset.element != positions.size) {
            iOffset.element++
        }
    }
}
