/*
 * Presents the map's contents as a set of Map.Entry objects. Every operation forwards straight to
 * the map, so size and membership always reflect its current state.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySet extends AbstractSet {

    public final ComparableKeyMap map;

    public EntrySet(ComparableKeyMap map) {
        super();
        this.map = map;
    }

    @Override
    public boolean add(Object object) {
        java.util.Map.Entry entry = (java.util.Map.Entry) object;
        // If an entry with an equal value is already present, add returns false without inserting.
        // If the key is present with a different value, add falls through to map.insert and
        // returns true.
        boolean exists = contains(entry);
        if (!exists) {
            Comparable key = (Comparable) entry.getKey();
            Object value = entry.getValue();
            map.insert(key, value);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object object) {
        // Any argument that is not a Map.Entry throws ClassCastException instead of returning
        // false. Values match by identity first, so two nulls count as equal, and then by equals.
        java.util.Map.Entry entry = (java.util.Map.Entry) object;
        Object key = entry.getKey();
        Object mapValue = map.get(key);
        Object entryValue = entry.getValue();
        if (mapValue == entryValue) return true;
        return mapValue != null && mapValue.equals(entryValue);
    }

    @Override
    public Iterator iterator() {
        return new SmallMapIterator(map);
    }

    @Override
    public boolean remove(Object object) {
        java.util.Map.Entry entry = (java.util.Map.Entry) object;
        // An entry is removed only when both key and value match. An entry whose value differs
        // leaves the mapping in place and returns false.
        if (contains(entry)) {
            Object key = entry.getKey();
            map.remove(key);
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return map.size();
    }
}
