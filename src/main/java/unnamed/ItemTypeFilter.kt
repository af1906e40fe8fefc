/*
 * Fold step that returns the item when it is a TargetElement, else the accumulator.
 */
package unnamed

object ItemTypeFilter : (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, item: Any?): Any? {
        val element = item as Modifier2.Element
        return if (element is TargetElement) element else acc
    }
}
