/*
 * Function object that returns the item at a fixed index of any given ItemSource.
 */
package unnamed

class ByIndexLambda(private val index: Int) : Function1<ItemSource, Any?> {
    override fun invoke(itemSource: ItemSource) = itemSource.itemAt(index)

}
