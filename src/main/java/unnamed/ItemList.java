package unnamed;

import java.util.ArrayList;

/**
 * An ArrayList of ListEntry; its only addition is isSizeNegative.
 */
public final class ItemList extends ArrayList<ListEntry> { public final boolean isSizeNegative() {
        // A list's size is never negative, so this is always false
        return size() < 0;
    }


    /**
     * A negative initialCapacity makes ArrayList throw IllegalArgumentException.
     */
    public ItemList(int initialCapacity) {
        super(initialCapacity);
    }

}
