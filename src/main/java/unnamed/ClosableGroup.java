/*
 * Specialises makeImmutable of the sorted array map so that, while the map is still mutable, its
 * stored entries are checked before the base freeze runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ClosableGroup extends SortedArrayMap {
    @Override
    public final void makeImmutable() {
        // A map that is already immutable goes straight to the base call.
        if (!immutable) {
            // When a sorted entry exists, the first one's ValuesHolder1 is queried and the method
            // leaves by throwing, so only a map with no sorted and no overflow entries reaches
            // super.makeImmutable from here.
            if (entryCount > 0) {
                getEntryAt(0).ValuesHolder1.isRepeated();
                throw null;
            }
            Iterator iterator = getOverflowEntrySet().iterator();
            if (iterator.hasNext()) {
                ((ExtensibleComparable) ((Map.Entry) iterator.next()).getKey()).isRepeated();
                throw null;
            }
        }
        super.makeImmutable();
    }
}
