/*
 * Holds index bookkeeping for grid cell navigation and works out the position or index just beyond
 * the visible items. Reverse looks one past the last item, forward one before the first.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CellNavigation {

    public int startIndex = -1;
    public int endIndex = -1;
    public boolean dirty;
    public float weight;
    /**
     * Queue of prefetch handles; it starts with no items.
     */
    public final GrowableArray<LayoutPrefetcher.Handle> pendingItems = new GrowableArray<>(0, new LayoutPrefetcher.Handle[16]);

    public static int getNeighborPosition(GridLayoutInfo item, boolean reverse) {
        Orientation layingOutOrientation = Orientation.Vertical;

        // Vertical layouts step by row, other layouts by column. Example: vertical, last cell in
        // row 4, reverse gives 5.
        if (reverse) {
            GridItemInfo lastCell = CollectionUtils2.last(item.items());
            return (item.getOrientation() == layingOutOrientation ?
                    lastCell.getRow() : lastCell.getColumn()) + 1;
        } else {
            // CollectionsKt.first throws NoSuchElementException when items is empty.
            GridItemInfo firstCell = CollectionsKt.first(item.items());
            return (item.getOrientation() == layingOutOrientation ?
                    firstCell.getRow() : firstCell.getColumn()) - 1;
        }
    }

    public static int getNeighborIndex(GridLayoutInfo item, boolean reverse) {
        if (reverse) {
            return CollectionUtils2.last(item.items()).getIndex() + 1;
        } else {
            // If the first visible item has index 0, forward gives -1.
            return CollectionsKt.first(item.items()).getIndex() - 1;
        }
    }
}
