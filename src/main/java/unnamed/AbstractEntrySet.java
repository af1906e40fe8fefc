/*
 * Abstract Set base that supplies value-based equality and hashing from the subclass's own size,
 * iterator and containsAll. equals treats any other Set as equal when both sizes match and this
 * set contains all of its elements. hashCode sums the element hashes that iterator() yields.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractEntrySet extends pi30 implements Set {
    public transient x440 entrySetView;

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object == this) return true;
            if (object instanceof Set) {
                Set set = (Set) object;
                // If containsAll throws NullPointerException or ClassCastException, for example
                // because this set rejects one of the other set's elements, the sets are reported
                // as unequal and the exception does not propagate.
                try {
                    int cmp = size();
                    int cmp2 = set.size();
                    if (cmp != cmp2) return false;
                    boolean bl = this.containsAll(set);
                    if (!bl) return false;
                    return true;
                } catch (NullPointerException | ClassCastException exception) {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object object;
        Iterator iterator = this.iterator();
        int i = 0;
        // A null element adds 0 to the sum, and int overflow wraps, so the result depends only on
        // the element set and not on iteration order.
        for (int i2 = 0; iterator.hasNext(); i += i2) {
            i2 = 0;
            Object object2 = iterator.next();
            if (object2 == null) continue;
            object = object2;
            i2 = object.hashCode();
        }
        return i;
    }
}
