/*
 * Picks an anchor offset for the given kind: a fixed default, or the primary source's anchor with
 * the fallback's as backup, or the reverse order.
 */
package unnamed

class TimestampSelector(
    private val defaultTime: PackedOffset,
    private val primarySource: ScrollFn,
    private val fallbackSource: PositionSource
) : (AnchorKind) -> PackedOffset? {
    override fun invoke(repeatMode: AnchorKind): PackedOffset? {
        val firstTimelineViewModel = primarySource
        val secondTimelineViewModel = fallbackSource
        val transformOrigin = when (repeatMode.ordinal) {
            // Neither source is read for this kind.
            1 -> defaultTime
            0 -> firstTimelineViewModel.current().anchor?.let { PackedOffset(it.transformOrigin) }
                ?: secondTimelineViewModel.current().anchor?.let { PackedOffset(it.transformOrigin) }

            2 -> secondTimelineViewModel.current().anchor?.let { PackedOffset(it.transformOrigin) }
                ?: firstTimelineViewModel.current().anchor?.let { PackedOffset(it.transformOrigin) }

            else -> {
                Assertions.failNoBranch()
                return null
            }
        }
        // When neither source has an anchor, the result is PackedOffset.DEFAULT_VALUE rather than
        // null; null is returned only for an unhandled kind.
        return PackedOffset(transformOrigin?.packedValue ?: PackedOffset.DEFAULT_VALUE)
    }
}
