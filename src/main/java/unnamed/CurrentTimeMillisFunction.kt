/*
 * Supplies the wall-clock time in milliseconds as a no-argument function.
 */
package unnamed

object CurrentTimeMillisFunction : Function0<Long> {
    override fun invoke() = System.currentTimeMillis()
}
