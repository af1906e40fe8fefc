/*
 * A map that keeps up to 16 entries in a key-sorted array and the rest in a TreeMap overflow map.
 * Lookups binary-search the array and fall back to the overflow map. Inserts keep the array sorted
 * and push its largest entry into the overflow map when the array is full, and removing an array
 * entry refills the freed slot from the smallest overflow key. After makeImmutable, every mutating
 * call goes through checkMutable, which calls MutationErrors.unsupportedOperation.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SortedArrayMap<K extends ExtensibleComparable<K>, V> extends AbstractMap {

    public static final int NO_INDEX;

    static {
        NO_INDEX = 0;
    }

    /**
     * Set only by makeImmutable, and never cleared afterwards.
     */
    public boolean immutable;

    /**
     * Sorted by key in slots 0 to entryCount - 1. It is null until the first insert and becomes
     * null again after clear empties a non-empty map.
     */
    public Object[] entries;

    /**
     * Created on the first entrySet() call and reused after that.
     */
    public volatile MapEntrySet entrySetView;

    /**
     * Never exceeds 16, the length of the array.
     */
    public int entryCount;

    /**
     * Starts as EMPTY_MAP and becomes a TreeMap the first time it is needed. With the shown
     * methods it holds only keys larger than every array key, and it is non-empty only while the
     * array is full.
     */
    public Map<K, V> overflowMap = Collections.EMPTY_MAP;


    /**
     * Checks the last entry first so that appending a larger key skips the search. For keys [2, 5,
     * 9]: 12 gives -4 (insert at 3), 5 gives 1, and 6 gives -3 (insert at 2). A miss returns
     * -(insertion point + 1).
     */
    public final int binarySearch(K k) {
        int high = this.entryCount - 1;
        if (high >= 0) {
            int compareTo = k.compareTo(((ArrayMapEntry) this.entries[high]).key);
            if (compareTo > 0) {
                return -(high + 2);
            }
            if (compareTo == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int compareTo2 = k.compareTo(((ArrayMapEntry) this.entries[mid]).key);
            if (compareTo2 < 0) {
                high = mid - 1;
            } else if (compareTo2 > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    /**
     * An existing array key takes the new value through its entry's setValue. A key beyond the
     * array, including one already in the overflow map, goes to the overflow map's put.
     */
    public final V putEntry(K k, V v) {
        checkMutable();
        int index = binarySearch(k);
        if (index >= 0) {
            return (V) ((ArrayMapEntry) this.entries[index]).setValue(v);
        }
        checkMutable();
        // The array is allocated lazily, always with room for 16 entries.
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        int insertAt = -(index + 1);
        // Insertion point 16 means the key is larger than all 16 array keys, so the key and value
        // go straight to the overflow map.
        if (insertAt >= 16) {
            return getOverflowMap().put(k, v);
        }
        int count = this.entryCount;
        if (count == 16) {
            // the array is full: its last entry moves to the overflow map
            ArrayMapEntry lastEntry = (ArrayMapEntry) this.entries[15];
            this.entryCount = count - 1;
            ((Map) getOverflowMap()).put(lastEntry.key, (V) lastEntry.value);
        }
        Object[] entries = this.entries;
        // Shifts the tail right by one; on a full array the last slot was already moved, so
        // nothing is lost. For example, inserting at 3 into a full array moves entry 15 to the
        // overflow map, shifts entries 3 to 14 into slots 4 to 15, and restores entryCount to 16.
        System.arraycopy(entries, insertAt, entries, insertAt + 1, (entries.length - insertAt) - 1);
        this.entries[insertAt] = new ArrayMapEntry(this, k, v);
        this.entryCount++;
        return null;
    }

    @Override
    public final void clear() {
        checkMutable();
        if (this.entryCount != 0) {
            this.entries = null;
            this.entryCount = 0;
        }
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        ExtensibleComparable key = (ExtensibleComparable) obj;
        // Keys are cast to ExtensibleComparable, so a key of another type throws
        // ClassCastException.
        return binarySearch((K) key) >= 0 || this.overflowMap.containsKey(key);
    }

    public final ArrayMapEntry getEntryAt(int i) {
        // Bounds are checked against entryCount rather than the array length, so unused slots are
        // never returned.
        if (i >= this.entryCount) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return (ArrayMapEntry) this.entries[i];
    }

    public final V removeArrayEntry(int i) {
        checkMutable();
        Object[] entries = this.entries;
        Object value = ((ArrayMapEntry) entries[i]).value;
        // Shifts the entries after i one slot left; the vacated last slot is then the one refilled
        // below.
        System.arraycopy(entries, i + 1, entries, i, (this.entryCount - i) - 1);
        this.entryCount--;
        if (!this.overflowMap.isEmpty()) {
            // refill the freed slot with the smallest overflow entry
            Iterator<Map.Entry<K, V>> iterator = getOverflowMap().entrySet().iterator();
            // A non-empty overflow map is a TreeMap, so the first entry has the smallest overflow
            // key and the array stays sorted.
            Map.Entry entry = iterator.next();
            this.entries[this.entryCount] = new ArrayMapEntry(this, (ExtensibleComparable) entry.getKey(), entry.getValue());
            this.entryCount++;
            iterator.remove();
        }
        return (V) value;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new MapEntrySet(this);
        }
        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedArrayMap)) {
            return super.equals(obj);
        }
        SortedArrayMap sortedArrayMap = (SortedArrayMap) obj;
        int size = size();
        if (size != sortedArrayMap.size()) {
            return false;
        }
        int count = this.entryCount;
        int otherCount = sortedArrayMap.entryCount;
        if (count != otherCount) {
            // With equal sizes but a different split between array and overflow, the comparison
            // falls back to the entry sets.
            return entrySet().equals(sortedArrayMap.entrySet());
        }
        // Both arrays are sorted by key, so entries are compared slot by slot.
        for (int index = 0; index < count; index++) {
            if (!getEntryAt(index).equals(sortedArrayMap.getEntryAt(index))) {
                return false;
            }
        }
        // count differs from size only when overflow entries exist; those are compared as maps.
        if (count != size) {
            return this.overflowMap.equals(sortedArrayMap.overflowMap);
        }
        return true;
    }

    public final Set getOverflowEntrySet() {
        // An empty overflow map yields EMPTY_SET, without creating a TreeMap.
        return (Set) (this.overflowMap.isEmpty() ? Collections.EMPTY_SET : this.overflowMap.entrySet());
    }

    public void makeImmutable() {
        if (!this.immutable) {
            // A non-empty overflow map is wrapped as unmodifiable; calling makeImmutable a second
            // time does nothing.
            this.overflowMap = this.overflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(this.overflowMap);
            this.immutable = true;
        }
    }

    @Override
    public final V get(Object obj) {
        ExtensibleComparable key = (ExtensibleComparable) obj;
        int index = binarySearch((K) key);
        // Reads overflowMap directly instead of through getOverflowMap, so lookups still work
        // after makeImmutable.
        return index >= 0 ? (V) ((ArrayMapEntry) this.entries[index]).value : this.overflowMap.get(key);
    }

    public final SortedMap<K, V> getOverflowMap() {
        checkMutable();
        // Replaces EMPTY_MAP with a TreeMap on first use. Because it calls checkMutable, every
        // caller of this method fails once the map is immutable.
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            this.overflowMap = new TreeMap<>();
        }
        return (SortedMap) this.overflowMap;
    }

    @Override
    public final int hashCode() {
        int count = this.entryCount;
        int hashCode = 0;
        for (int index = 0; index < count; index++) {
            hashCode += this.entries[index].hashCode();
        }
        // Adds the overflow map's hash, which for a Map is the sum of its entries' hashes, to the
        // sum over the array entries.
        return this.overflowMap.size() > 0 ? hashCode + this.overflowMap.hashCode() : hashCode;
    }

    public final void checkMutable() {
        if (!this.immutable) {
            return;
        }
        MutationErrors.unsupportedOperation();
    }

    @Override
    public final Object put(Object key, Object value) {
        // Both the key and the value are cast without any check other than the key's type.
        return putEntry((K) (ExtensibleComparable) key, (V) value);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        ExtensibleComparable key = (ExtensibleComparable) obj;
        int index = binarySearch((K) key);
        if (index >= 0) {
            return removeArrayEntry(index);
        }
        // An empty overflow map returns null without being touched.
        if (this.overflowMap.isEmpty()) {
            return null;
        }
        return this.overflowMap.remove(key);
    }

    @Override
    public final int size() {
        // Counts array entries plus overflow entries.
        return this.overflowMap.size() + this.entryCount;
    }
}
