/*
 * Turns a numeric position into items[position] and returns whatever mapper produces for it.
 */
package unnamed

class IndexedItemMapper(
    private val mapper: ItemMapper,
    private val items: List<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // A Double such as 1.0 becomes index 1; an out-of-range position throws.
        val intValue = (index as Number).toInt()
        val item = items[intValue]
        return mapper.invoke(item)
    }
}
