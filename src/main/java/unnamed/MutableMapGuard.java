/*
 * Before freezing, calls validate on the key of every array entry and every overflow entry, then
 * lets the base class freeze the map. If it is already immutable, only the base class runs.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MutableMapGuard extends ComparableKeyMap {

    public MutableMapGuard() {
        // Both overflow views start as the shared immutable empty map.
        descendingOverflowEntries = overflowEntries = Collections.EMPTY_MAP;
    }

    @Override
    public final void makeImmutable() {
        if (!immutable) {
            for (int i = 0; i < arraySize; i++) {
                ((ExtensionDescriptor) arrayEntryAt(i).key).validate();
            }
            Iterator iterator = overflowEntrySet().iterator();
            while (iterator.hasNext()) {
                ((ExtensionDescriptor) ((Map.Entry) iterator.next()).getKey()).validate();
            }
        }
        super.makeImmutable();
    }
}
