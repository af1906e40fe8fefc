package unnamed

/**
 * Reports one content type for all rows, so row compositions can be reused.
 */
class ItemIndexProbe(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item shares the default null content type; the lookup still checks the index.
        items[index]
        return null
    }
}
