package unnamed

// Every item has the same (null) content type
private class ListItemKeyLookup(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is still read, so an out-of-range index fails here.
        items[index]
        return null
    }
}
