/*
 * Returns true for each filter until one says to skip the pointer change; the shared flag then
 * stays set, so later calls return false.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerInputChange

class NotYetMatchedPredicate(
    private val target: PointerInputChange,
    private val matched: Ref.BooleanRef
) : (DefaultFilterPredicates) -> Boolean {

    override fun invoke(filter: DefaultFilterPredicates): Boolean {
        val skip = filter.shouldSkipItem(target)
        val stop = matched.element || skip
        matched.element = stop
        return !stop
    }

}
