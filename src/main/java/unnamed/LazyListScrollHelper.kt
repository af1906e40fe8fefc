/*
 * Works out scroll metrics for a lazy list from its current layout info, and measures items
 * through the selection state. Both lateinit fields must be assigned before any member is used, or
 * access throws. Visible-index bounds are widened by extraItemCount and clamped to the range 0 to
 * viewportSize - 1. viewportSize comes from invoking the provider function each time it is read.
 */
package unnamed

import kotlin.math.abs

class LazyListScrollHelper(val viewportSizeProvider: PavedHelpers) :
    LazyMeasureProvider {

    lateinit var state: ListSelectionState
    lateinit var layoutInfo: LazyLayoutInfo

    override fun measureItems(
        index: Int,
        onMeasured: (Int, Int) -> Unit,
    ): List<ListSelectionState.MeasuredItem> {
        val constraints = layoutInfo.childConstraints
        return listOf(
            state.measure(
                index,
                constraints,
                true,
                ParsedThemeCache(onMeasured, this),
            )
        )
    }

    override fun mapIndex(index: Int): Int {
        return index
    }

    val firstVisibleIndex: Int
        get() {
            val visibleItems = layoutInfo.visibleItems
            if (visibleItems.isEmpty()) return -1

            val firstItem = visibleItems.first()

            // The subtraction is done in Long so it cannot overflow Int. For example, index 2 with
            // extraItemCount 5 gives -3, which the next line clamps to 0.
            val index = firstItem.index.toLong() - layoutInfo.extraItemCount

            return maxOf(0L, index).toInt()
        }

    val firstItemOffset: Int
        get() {
            val visibleItems = layoutInfo.visibleItems
            if (visibleItems.isEmpty()) return 0

            val firstItem = visibleItems.first()
            val firstItemOffset = firstItem.offset
            val offset = firstItemOffset - layoutInfo.viewportStartOffset

            // Only a first item that starts before the viewport counts. An offset of -30 yields
            // 30, and an offset of 10 yields 0.
            return abs(minOf(0, offset))
        }

    val lastVisibleIndex: Int
        get() {
            val visibleItems = layoutInfo.visibleItems
            if (visibleItems.isEmpty()) return -1

            val lastItem = visibleItems.last()

            val index = lastItem.index.toLong() + layoutInfo.extraItemCount

            // The Long addition avoids overflow. For example, index 8 plus 5 extra items with
            // viewportSize 10 clamps to 9.
            return minOf(viewportSize - 1L, index).toInt()
        }

    val viewportSize: Int
        get() = (viewportSizeProvider.invoke() as Number).toInt()

    val hasItems: Boolean
        get() {
            return layoutInfo.visibleItems.isNotEmpty()
        }

    val totalContentSize: Int
        get() {
            if (layoutInfo.visibleItems.isEmpty()) return 0

            val lastItem = layoutInfo.visibleItems.last()
            val lastItemOffset = lastItem.offset
            val lastItemSize = layoutInfo.itemSize
            val contentEnd = lastItemOffset + lastItemSize + layoutInfo.afterContentPadding

            // Distance from the end of the content, including trailing padding, to the end of the
            // viewport. It uses layoutInfo.itemSize as the last item's size.
            return abs(contentEnd - layoutInfo.viewportEndOffset)
        }
}
