/*
 * Maps a list index to a key: the Number argument picks an element from items, and keySelector's
 * result for that element is returned.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {

    public final ItemKeySelector keySelector;

    public final List items;

    public IndexedItemMapper(ItemKeySelector keySelector, List list) {
        this.keySelector = keySelector;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.keySelector.invoke(this.items.get(((Number) obj).intValue()));
    }
}
