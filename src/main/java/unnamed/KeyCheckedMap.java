/*
 * Sorted array map keyed by extension field descriptors. Before it first becomes immutable, it
 * casts the key of every array entry and every overflow entry, so a wrongly typed key fails at
 * that point.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyCheckedMap extends SortedArrayMap<ExtensionFieldSet.FieldDescriptor<Object>, Object> {
	@Override
	public final void makeImmutable() {
		if (!this.immutable) {
			// every key has to be a non-null field descriptor
			for (int i = 0; i < entries.size(); ++i) {
				((ExtensionFieldSet.FieldDescriptor) this.entryAt(i).getKey()).getClass();
			}

			Iterator iterator = this.overflowEntries().iterator();

			while (iterator.hasNext()) {
				((ExtensionFieldSet.FieldDescriptor) ((Map.Entry) iterator.next()).getKey()).getClass();
			}
		}

		// This line is also reached when the map is already immutable, which leaves that case to
		// the superclass.
		super.makeImmutable();
	}
}
