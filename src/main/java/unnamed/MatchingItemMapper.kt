/*
 * Maps a CandidateItem to the shared match when the predicate accepts it, and to null otherwise;
 * input of any other type fails the cast.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MatchingItemMapper(
    val predicate: ItemPredicate,
    val match: ItemMatch,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val item = input as CandidateItem
        return if (predicate.invoke(item) as Boolean) {
            match
        } else {
            null
        }
    }
}
