/*
 * Maps a list index to a value derived from that item, such as a key.
 */
package unnamed

class IndexedItemMapper(
    private val transform: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return transform(items[index])
    }
}
