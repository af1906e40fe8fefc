/*
 * Appends the supplier's next float to the given list and returns true.
 */
package unnamed

class FloatListAppender(private val supplier: () -> Float) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST") (p1 as MutableList<Float>).add(supplier())
        return true
    }
}
