/*
 * Adds two Ints; overflow wraps as Kotlin Int addition does.
 */
package unnamed

object IntPlusFunction : Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int = p1 + p2
}
