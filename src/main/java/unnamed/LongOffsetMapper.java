/*
 * Maps an entry with a non-null index to a RangeOffset of its packed end minus that index, or
 * returns null. For example, low 32 bits of 12 and index 5 give RangeOffset(7, 0).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LongOffsetMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        RangeEntry match = (IndexedRangeEntry) obj;
        Number first = match.getIndex();
        if (first != null) {
            int index = first.intValue();
            long packedRange = match.packedRange;
            int baseOffset = RangeDefaults.baseOffset;
            // The lower 32 bits of the packed range hold the end position.
            return new RangeOffset((int) (packedRange & 0xffffffffL) - index, 0);
        }
        return null;
    }
}
