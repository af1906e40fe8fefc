package unnamed

/** Keeps a shown order across reloads (the first commit lacks it; written from the todo history's calls). */
object ListMerger {
    /** The items whose keys the anchors name, in the anchors' order, then the others in their own order. */
    fun <T, K> merge(items: List<T>, anchorIds: List<K>, keyOf: (T) -> K): List<T> {
        val anchored = anchorIds.distinct().flatMap { key -> items.filter { keyOf(it) == key } }
        val anchoredKeys = anchorIds.toSet()
        return anchored + items.filter { keyOf(it) !in anchoredKeys }
    }
}
