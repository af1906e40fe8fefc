/*
 * Folds modifier elements into a pair: a MarkerElement replaces the first slot, while any other
 * element is chained onto the second.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object PairCombiner : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(prevArg: Any?, nextArg: Any?): Any? {
        val prev = prevArg as ValuePair<*, *>
        val next = nextArg as Modifier2.Element
        return if (next is MarkerElement) {
            ValuePair(next, prev.second)
        } else {
            ValuePair(prev.first, (prev.second as Modifier2).then(next))
        }
    }
}
