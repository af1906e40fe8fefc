/*
 * Adapts the intervals, the key-index map and the content-type source to ItemProvider by
 * delegating counts, keys and items to them, and renders each index through RenderItemContent with
 * the loader's item state.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyItemsProvider(
  val factory: BillingItemLoader,
  val intervals: ItemIntervals,
  val contentType: ContentTypeSource,
  val keyIndexMap: ItemKeyIndexMap,
) : ItemProvider {

  override val itemCount: Int
    get() =
      intervals.getIntervals()
        .size

  override val indexMap: IndexMap
    get() = keyIndexMap

  override fun getIndexOf(key: Any?): Int = keyIndexMap.getIndexOf(key)

  override val spanSpec: ItemDescriptor
    get() = intervals.descriptor ?: ItemSpecFactory.EMPTY

  override val contentTypeProvider: ContentTypeSource
    get() = contentType

  override fun getKeyOf(index: Int): Any? = intervals.getKeyOf(index)

  /**
   * Asks the key-index map first and falls back to the intervals only when the map returns null.
   */
  override fun getItem(index: Int): Any? =
    keyIndexMap.getItem(index) ?: intervals.getItem(index)

  @Composable
  override fun ItemContent(index: Int, itemKey: Any?) {
    RenderItemContent(itemKey, index, factory.itemState) {
      ItemSlotContent(this, index)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LazyItemsProvider) return false

    // Only the intervals decide equality, and hashCode uses the same field, so equal providers
    // hash alike.
    return intervals == other.intervals
  }

  override fun hashCode(): Int {
    return intervals.hashCode()
  }
}
