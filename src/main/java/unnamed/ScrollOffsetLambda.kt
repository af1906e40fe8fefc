/*
 * Computes a scroll offset as the viewport length along the layout's orientation, minus the
 * current item's size, minus one, or 0 when there is no item.
 */
package unnamed

internal class ScrollOffsetLambda(private val state: StateFlowHolder<Any>) : () -> Float? {

  override fun invoke(): Float? {
    val item =
      state.item() ?: run {
        // Without an item there is no offset
        return 0f
      }

    val layoutInfo = state.activity.snapshot().layout
    // The layout size packs two 32-bit halves: ordinal 0 reads the low half and ordinal 1 the high
    // half, so the result depends on the enum's declaration order.
    val totalSize: Int =
      when (layoutInfo.orientation.ordinal) {
        0 -> layoutInfo.size() and 0xffffffffL
        1 -> layoutInfo.size() shr 32
        else -> throw NoWhenBranchMatchedException()
      }.toInt()

    val itemCoordinates = item.packedOffset()
    val itemSize: Int =
      DirectionalOffsets.xComponent(
        packInts((itemCoordinates shr 32).toInt(), (itemCoordinates and 0xffffffffL).toInt()),
        state.layoutOrientation()
      )

    // Viewport size minus the item's size, less one
    return (totalSize - itemSize).toFloat() - 1f
  }
}
