/*
 * Holds single min and max functions over two Ints, each wrapped once in a Marker2 and shared
 * through this object.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

object MinMaxRefs {
    val minFn = Marker2(MinFunctionRef)
    val maxFn = Marker2(MaxFunctionRef)

    object MinFunctionRef : Function2<Int, Int, Int> {
        override fun invoke(a: Int, b: Int): Int = min(a, b)
    }

    object MaxFunctionRef : Function2<Int, Int, Int> {
        override fun invoke(a: Int, b: Int): Int = max(a, b)
    }
}
