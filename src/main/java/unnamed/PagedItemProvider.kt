/*
 * Adapts paged intervals to a LayoutItemProvider: the count comes from the interval list, index
 * lookups and keys come from the key map, and each item is rendered with the theme's default
 * style.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class PagedItemProvider(
    val theme: PageListState,
    val itemProvider: PageIntervals,
    val keyMap: ItemKeyIndexMap
) : LayoutItemProvider {
    override val itemCount: Int
        get() = itemProvider.intervals().size

    override fun getIndex(obj: Any): Int = keyMap.indexOf(obj)

    /**
     * Equality and hashing use only itemProvider, so theme and keyMap are ignored.
     */
    override fun equals(obj: Any?): Boolean =
        this === obj ||
                (obj is PagedItemProvider &&
                        itemProvider == obj.itemProvider)

    // Falls back to the interval's own key when the index map has none.
    override fun getKey(i: Int): Any = keyMap.keyAt(i) ?: itemProvider.valueAt(i)

    override fun hashCode(): Int = itemProvider.hashCode()

    @Composable
    override fun bindItem(index: Int, key: Any) {
        RenderItemContent(
            key, index, theme.defaultStyle
        ) { itemProvider.ItemContent(index) }
    }
}
