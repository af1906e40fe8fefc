/*
 * Casts its argument to a nullable List and then discards it.
 */
package unnamed

object EmptyListConsumer : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Null passes the cast; any other non-list value throws ClassCastException.
        val emptyList = p1 as List<*>?
    }
}
