package unnamed

/**
 * Accepts an item when [FolderViewModel.intersects] holds for [bounds] and the item's bounds, the
 * item's key is in [FolderViewModel.keys], and [predicate] accepts it.
 */
internal class ItemFilterLambda(
    private val owner: FolderViewModel<Any>,
    private val bounds: Bounds,
    private val predicate: (GlanceableNotePair1<Any>) -> Boolean
) : (GlanceableNotePair1<Any>) -> Boolean {
    override fun invoke(indexed: GlanceableNotePair1<Any>): Boolean {
        // The high 32 bits and the low 32 bits of the packed offset are split into two Ints before
        // repacking.
        val c = indexed.packedOffset()
        val itemBounds = BoundsFactory.create(
            PackedFloatsKt.packFloats((c shr 32).toInt(), c.toInt()),
            GlanceableNoteId.toSize(indexed.packedSize())
        )
        // These checks short-circuit, so predicate runs only for items that intersect and whose
        // key is in keys.
        return owner.intersects(bounds, itemBounds) &&
            owner.keys.contains(indexed.key) &&
            predicate(indexed)
    }
}
