/*
 * Supplies System.nanoTime as a no-argument function for measuring elapsed intervals.
 */
package unnamed

object NanoTimeFunction : Function0<Long> {
    override fun invoke() = System.nanoTime()
}
