/*
 * Joins two modifier chains into one, visiting outer elements before inner ones; any and all
 * short-circuit once outer decides.
 */
package unnamed

class CombinedModifier(val outer: ModifierChain, val inner: ModifierChain) : ModifierChain {
    /**
     * Folds outer first and feeds its result into the inner fold, so for outer [a] and inner [b]
     * the operation sees a, then b.
     */
    override fun <R> foldIn(initial: R, operation: (R, ModifierChain.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun any(predicate: (ModifierChain.Element) -> Boolean): Boolean =
        outer.any(predicate) || inner.any(predicate)

    override fun all(predicate: (ModifierChain.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString(): String =
        "[" + foldIn("") { acc, element ->
            if (acc.isEmpty()) element.toString() else acc + ", " + element
        } + "]"
}
