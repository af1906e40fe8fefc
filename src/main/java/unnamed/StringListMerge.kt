/*
 * Shares one DeferredValue that wraps the single ListConcatenator instance.
 */
package unnamed

object StringListMerge {
    val stringListMerge: DeferredValue<List<String?>?> = DeferredValue(ListConcatenator.instance)
}
