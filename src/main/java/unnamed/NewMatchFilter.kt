package unnamed

import kotlin.jvm.internal.Ref

/**
 * matched is shared with the caller, which can read afterwards whether any entry was excluded.
 */
class NewMatchFilter(
    private val criterion: Criterion,
    private val matched: Ref.BooleanRef,
) : Function1<Any?, Any> {
    override fun invoke(iteration: Any?): Any {
        val exclude = (iteration as DefaultFilterPredicates).shouldSkipEntry(criterion)
        matched.element = matched.element || exclude
        // Once an entry has matched, every following entry is rejected as well
        return !matched.element
    }
}
