/*
 * Width and height pair of dimension values; it prints as Size(...) and offers a ZERO constant.
 */
package unnamed

data class Size2(
    val width: DimensionValue,
    val height: DimensionValue,
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val ZERO = Size2(
            width = DimensionValue.Zero,
            height = DimensionValue.Zero,
        )
    }
}
