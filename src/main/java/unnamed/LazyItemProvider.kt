/*
 * Exposes an ItemSource and its ItemKeyIndexMap through ServiceLocator2: size and item lookups go
 * to the source, while key and index lookups go to the map.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class LazyItemProvider(
    private val config: ListConfig,
    val source: ItemSource,
    internal val itemKeyIndexMap: ItemKeyIndexMap,
) : ServiceLocator2 {
    override val size: Int
        get() = source.intervals().size

    @Composable
    override fun bindItem(index: Int, content: Any) {
        // The item is passed as a lambda, so the source is read only when render calls it.
        RenderItemContent.render(content, index, config.itemList) {
            source.itemAt(index)
        }
    }

    override val dataSource: IndexMap
        get() = itemKeyIndexMap
    override val requestFactory: ItemState2
        get() = source.state
    override val eventSource: ItemDescriptor
        get() = ItemSpecFactory

    /**
     * Equality and hash use only source, so providers with different config or key maps still
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false

        return source == other.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun indexOf(item: Any?) = itemKeyIndexMap.indexOf(item)

    override fun itemAt(index: Int) = source.itemAt(index)

    // Falls back to the source when the index map has no entry for this index.
    override fun itemOrPlaceholder(index: Int): Any? {
        return itemKeyIndexMap.keyAt(index) ?: source.placeholderAt(index)
    }
}
