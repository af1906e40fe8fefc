/*
 * Gives the scale factor for each toolbar slot.
 */
package unnamed

class ToolbarScaleMapper(
    private val leadingStyles: ScrollFn,
    private val trailingStyles: ScrollSource,
) : (ToolbarSlot) -> Float? {
    override fun invoke(slot: ToolbarSlot): Float? {
        return when (slot) {
            ToolbarSlot.LEADING -> {
                // Leading and trailing read the current style from their source and fall back to
                // 1f when it has no scale. Center is always 1f.
                leadingStyles.current().scale?.value ?: 1f
            }

            ToolbarSlot.TRAILING -> {
                trailingStyles.current().scale?.value ?: 1f
            }

            ToolbarSlot.CENTER -> {
                1f
            }

            ToolbarSlot.STATUS -> {
                // STATUS has no scale, so it reports through ErrorLogger3 and returns null.
                ErrorLogger3.report()
                null
            }
        }
    }
}
