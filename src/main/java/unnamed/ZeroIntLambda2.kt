/*
 * A function that converts its number to Int, discards the result, and always returns 0.
 */
package unnamed

private object ZeroIntLambda2 : Function1<Number, Int> {
    override fun invoke(it: Number): Int {
        it.toInt()
        return 0
    }
}
