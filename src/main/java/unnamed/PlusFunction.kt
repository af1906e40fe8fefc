/*
 * Stateless function object that adds a byte count to a running total.
 */
package unnamed

internal object PlusFunction : (Long, Long) -> Long {
    override fun invoke(
        total: Long,
        bytes: Long
    ): Long = total + bytes
}
