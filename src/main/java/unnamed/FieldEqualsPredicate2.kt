/*
 * Predicate that matches an ItemPair whose second value equals target; any other candidate type
 * throws ClassCastException.
 */
package unnamed

class FieldEqualsPredicate2(private val target: ComparedValue) : Function1<Any, Boolean> {
    override fun invoke(candidate: Any): Boolean {
        val pair = candidate as ItemPair
        val itemFields = pair.second
        return itemFields == target
    }
}
