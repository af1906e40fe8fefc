/*
 * Abstract map that creates its entrySet and values views on first request and caches them, so
 * each later call returns the same view object.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class CachedMap extends AbstractMap {

    /**
     * Transient, so these views are never serialized; after deserialization they start null and
     * are rebuilt on first use.
     */
    public transient MapEntrySet entrySetCache;
    public transient MapValues valuesCache;

    @Override
    public final Set entrySet() {
        MapEntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            // The entry-set view is built from CachedMapImpl, so every concrete subclass must be
            // one or this cast throws.
            CachedMapImpl mapImpl = (CachedMapImpl) this;
            MapEntrySet newEntrySet = new MapEntrySet(mapImpl);
            this.entrySetCache = newEntrySet;
            return newEntrySet;
        }
        return entrySet;
    }

    @Override
    public final Collection values() {
        MapValues values = this.valuesCache;
        if (values == null) {
            MapValues newValues = new MapValues(this);
            this.valuesCache = newValues;
            return newValues;
        }
        return values;
    }
}
