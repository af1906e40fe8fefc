/*
 * A predicate over Modifier2.Element that rejects every element given.
 */
package unnamed

object AlwaysFalseFilter : Function1<Modifier2.Element, Boolean> {
    override fun invoke(cardRecordEntity: Modifier2.Element): Boolean {
        return false
    }
}
