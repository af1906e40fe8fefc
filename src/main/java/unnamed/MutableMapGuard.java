package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MutableMapGuard extends ComparableKeyMap {

    public MutableMapGuard() {
        // Both the ascending and descending overflow views start as the shared empty map.
        descendingOverflowEntries = overflowEntries = Collections.EMPTY_MAP;
    }

    @Override
    public final void makeImmutable() {
        // Entry keys are validated before the map is frozen. A map that is already immutable goes
        // straight to super.
        if (!immutable) {
            if (arraySize > 0) {
                ((ExtensionDescriptor) arrayEntryAt(0).key).validate();
                throw null;
            }
            Iterator iterator = overflowEntrySet().iterator();
            if (iterator.hasNext()) {
                ((ExtensionDescriptor) ((Map.Entry) iterator.next()).getKey()).validate();
                throw null;
            }
        }
        super.makeImmutable();
    }
}
