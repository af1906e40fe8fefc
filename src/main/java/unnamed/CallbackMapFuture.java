/*
 * Small entry map keyed by field descriptors that checks its keys for null before the base check
 * runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class CallbackMapFuture extends SmallEntryMap<FieldSet2.FieldDescriptor<Object>, Object>
{
    @Override
    public final void checkEntries() {
        if (!this.immutable) {
            // Null-checks every key before the map is frozen.
            for (int i = 0; i < this.entryCount; ++i) {
                ((FieldSet2.FieldDescriptor) entryAt(i).key).getClass();
            }
            // Keys beyond the array part live in the overflow entries and get the same getClass
            // null check.
            final Iterator iterator = this.overflowEntries().iterator();
            while (iterator.hasNext()) {
                ((FieldSet2.FieldDescriptor) ((Map.Entry) iterator.next()).getKey()).getClass();
            }
        }
        // The base check runs whether or not the map is immutable.
        super.checkEntries();
    }
}
