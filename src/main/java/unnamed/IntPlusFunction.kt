/*
 * Exposes integer addition as a function value, so PLUS(2, 3) gives 5.
 */
package unnamed

object IntPlusFunction {
    val PLUS: (Int, Int) -> Int = Int::plus
}
