package unnamed

// Resolves the key for the item at the given index
private class IndexedItemClick(
    private val block: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * An index outside items throws before block is called.
     */
    override fun invoke(index: Int): Any {
        return block(index, items[index])
    }
}
