/*
 * Sorted map from field descriptors to values that null-checks every key, in both the array
 * entries and the overflow entries, before becoming immutable.
 */
package unnamed;

import java.util.Map;

public final class ValidatedKeyMap extends SmallSortedMap<FieldSet.Descriptor<Object>, Object> {
    @Override
    public final void makeImmutable() {
        // The checks run only on the first call; a map that is already immutable skips them.
        if (!this.isImmutable) {
            for (int i = 0; i < this.entryList.size(); i++) {
                Map.Entry<FieldSet.Descriptor<Object>, Object> entry = getEntryAt(i);
                ((FieldSet.Descriptor) entry.getKey()).getClass();
            }
            for (Map.Entry<FieldSet.Descriptor<Object>, Object> entry2 : getOverflowEntrySet()) {
                ((FieldSet.Descriptor) entry2.getKey()).getClass();
            }
        }
        super.makeImmutable();
    }
}
