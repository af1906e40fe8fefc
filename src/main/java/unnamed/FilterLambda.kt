/*
 * Returns acc if it is a TargetElement, else element, so a fold keeps the last match.
 */
package unnamed

object FilterLambda : Function2<Any?, Modifier2.Element, Any?> {
    override fun invoke(element: Any?, acc: Modifier2.Element): Any? {
        if (acc is TargetElement) return acc
        return element
    }
}
