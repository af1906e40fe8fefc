/*
 * Entry-set view backed by a ck10 map: size, clear, membership, iteration, add and remove all act
 * on that map. contains compares an entry's value with the map's value for the same key. add
 * stores the pair through c only when that pair is absent, and remove deletes the key only when
 * the pair is present.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {
    public final ck10 map;

    public MapEntrySet(ck10 map) {
        this.map = map;
    }

    public int size() {
        return this.map.size();
    }

    public void clear() {
        this.map.clear();
    }

    public boolean contains(Object o) {
        // The argument is cast unchecked, so a non-entry throws ClassCastException.
        Map.Entry other = (Map.Entry) o;
        Object thisValue = this.map.get(other.getKey());
        Object value = other.getValue();
        // An entry matches when its key maps to an equal value. Two nulls count as equal only when the key is present.
        return thisValue != null ? thisValue.equals(value) : value == null && this.map.containsKey(other.getKey());
    }

    public Iterator iterator() {
        return new hk10(this.map);
    }

    /**
     * Example: if the map holds k mapped to 1, then adding k mapped to 2 is not contained, so c is
     * called with k and 2 and true is returned.
     */
    public boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        boolean contains = contains(entry);
        if (!contains) {
            // Keys are cast to zh10 before storing.
            zh10 key = (zh10) entry.getKey();
            Object value = entry.getValue();
            this.map.c(key, value);
            return true;
        }
        return false;
    }

    public boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        boolean contains = contains(entry);
        if (contains) {
            // Removes by key only after contains has confirmed that the value matched too.
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }
}
