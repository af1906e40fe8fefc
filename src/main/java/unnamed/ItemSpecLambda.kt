/*
 * Wraps an ItemSpec array as a function that applies those specs to a scope at a fraction.
 */
package unnamed

public class ItemSpecLambda(public val itemSpecs: Array<ItemSpec>) : (SpecLayout.Scope, Float) -> Any? {
    public override fun invoke(it: SpecLayout.Scope, fraction: Float): Any? {
        return applyItemSpecs(it, false, itemSpecs, fraction)
    }
}
