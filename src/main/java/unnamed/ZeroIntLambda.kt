/*
 * Maps any Number to 0; ZERO holds one shared instance.
 */
package unnamed

class ZeroIntLambda : (Number) -> Int {
    override fun invoke(p1: Number): Int {
        p1.toInt()
        return 0
    }

    companion object {
        val ZERO = ZeroIntLambda()
    }
}
