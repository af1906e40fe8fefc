/*
 * Live collection over the values of an hz10. clear and size go straight to the owner. Iteration
 * uses the values of the Map from owner.e() when it is non-null, otherwise an mx10 built on the
 * owner.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {
    public final hz10 map;

    public MapValuesView(hz10 owner) {
        this.map = owner;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator iterator() {
        hz10 owner = this.map;
        Map entries = owner.e();
        if (entries != null) {
            return entries.values().iterator();
        }
        return new mx10(owner);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
