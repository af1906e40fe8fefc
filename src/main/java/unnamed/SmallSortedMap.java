/*
 * Keeps entries in ascending key order. The smallest keys live in a sorted list of Entry objects,
 * and any beyond that are held in a TreeMap. Lookups binary-search the list first and then check
 * the overflow map. A put that lands inside a full list pushes the list's largest entry into
 * overflow, and removing a list entry pulls the smallest overflow entry back. As a result, every
 * list key is below every overflow key, and the list is short of 16 only when overflow is empty.
 * Iteration reads the list and then overflow. makeImmutable sets the flag that checkMutable
 * enforces.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Отсортированная карта: первые 16 записей хранятся в списке, остальные в TreeMap
public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
   public static final int ZERO_MODIFICATIONS = 0;
   /**
    * Once true, every mutator and Entry.setValue fails through checkMutable.
    */
   public boolean isImmutable;
   /**
    * Created on the first entrySet call. The view stores nothing itself and reads this map on each
    * use.
    */
   public volatile SmallSortedMap<K, V>.EntrySet entrySetCache;
   /**
    * Starts as the shared empty list and is replaced by an ArrayList(16) on the first insert. It
    * stays sorted by key and never holds more than 16 entries.
    */
   public List<SmallSortedMap<K, V>.Entry> entryList = Collections.emptyList();
   /**
    * Starts as the shared empty map and becomes a TreeMap on first overflow. All of its keys are
    * greater than every key in entryList.
    */
   public Map<K, V> overflowEntries = Collections.emptyMap();
   /**
    * Descending view of the same TreeMap as overflowEntries, so it changes with it.
    */
   public Map<K, V> descendingOverflowEntries = Collections.emptyMap();

   // Возвращает индекс ключа в списке или -(точка вставки + 1)
   public final int indexOfKey(K key) {
      // Comparing with the last element first handles keys larger than all others without a
      // search, returning -(size + 1). For keys [2, 5, 9] and key 7: 9 is larger, so the search
      // runs with mid 1 (5, go right) and then mid 2 (9, go left), ending with low 2 and returning
      // -3.
      int size = this.entryList.size();
      int high = size - 1;
      if (high >= 0) {
         int cmp = key.compareTo(this.entryList.get(high).getKey());
         if (cmp > 0) {
            return -(size + 1);
         }

         if (cmp == 0) {
            return high;
         }
      }

      int low = 0;

      while(low <= high) {
         int mid = (low + high) / 2;
         int cmp = key.compareTo(this.entryList.get(mid).getKey());
         if (cmp < 0) {
            high = mid - 1;
         } else {
            if (cmp <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      return -(low + 1);
   }

   /**
    * Called first by every mutator, so a frozen map fails before anything changes.
    */
   public final void checkMutable() {
      if (this.isImmutable) {
         MutationErrors.fail();
      }
   }

   @Override
   public final void clear() {
      this.checkMutable();
      // The empty checks skip calling clear on collections that may still be the shared empty
      // instances.
      if (!this.entryList.isEmpty()) {
         this.entryList.clear();
      }

      if (!this.overflowEntries.isEmpty()) {
         this.overflowEntries.clear();
      }
   }

   @Override
   public final boolean containsKey(Object key) {
      // A key that is not Comparable throws ClassCastException here.
      Comparable comparable = (Comparable) key;
      return this.indexOfKey((K) comparable) >= 0 || this.overflowEntries.containsKey(comparable);
   }

   /**
    * Reaches only list entries; index must be below entryList.size().
    */
   public final Map.Entry<K, V> getEntryAt(int index) {
      return this.entryList.get(index);
   }

   public final Set<Map.Entry<K, V>> getOverflowEntries() {
      Set<Map.Entry<K, V>> entries;
      if (this.overflowEntries.isEmpty()) {
         entries = Collections.emptySet();
      } else {
         entries = this.overflowEntries.entrySet();
      }

      return entries;
   }

   @Override
   public final Set<Map.Entry<K, V>> entrySet() {
      if (this.entrySetCache == null) {
         this.entrySetCache = new EntrySet();
      }

      return this.entrySetCache;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if (this != o) {
         // Any other Map is compared entry by entry through AbstractMap.
         if (!(o instanceof SmallSortedMap)) {
            return super.equals(o);
         }

         SmallSortedMap other = (SmallSortedMap) o;
         int size = this.size();
         if (size != other.size()) {
            result = false;
         } else {
            int listSize = this.entryList.size();
            // If the entries are split differently between list and overflow, whole entry sets are
            // compared instead.
            if (listSize != other.entryList.size()) {
               return this.entrySet().equals(other.entrySet());
            }

            // Both lists are sorted by key, so equal maps hold equal entries at the same index.
            for(int i = 0; i < listSize; ++i) {
               if (!this.getEntryAt(i).equals(other.getEntryAt(i))) {
                  return false;
               }
            }

            // Overflow is compared only when there are entries beyond the list.
            if (listSize != size) {
               result = this.overflowEntries.equals(other.overflowEntries);
            }
         }
      }

      return result;
   }

   /**
    * Swaps the shared empty map for a TreeMap on first need and sets up its descending view. A
    * TreeMap emptied later is kept, so the cast below holds.
    */
   public final SortedMap<K, V> getSortedOverflowMap() {
      this.checkMutable();
      if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
         TreeMap<K, V> map = new TreeMap<>();
         this.overflowEntries = map;
         this.descendingOverflowEntries = map.descendingMap();
      }

      return (SortedMap<K, V>) this.overflowEntries;
   }

   /**
    * Only the overflow maps are wrapped. The list stays as it is, and changes to it go through
    * methods that call checkMutable first.
    */
   public void makeImmutable() {
      if (!this.isImmutable) {
         Map<K, V> empty = Collections.emptyMap();
         Map<K, V> overflow;
         // An empty overflow is replaced by the shared empty map rather than wrapped.
         if (this.overflowEntries.isEmpty()) {
            overflow = empty;
         } else {
            overflow = Collections.unmodifiableMap(this.overflowEntries);
         }

         this.overflowEntries = overflow;
         Map<K, V> descending = empty;
         if (!this.descendingOverflowEntries.isEmpty()) {
            descending = Collections.unmodifiableMap(this.descendingOverflowEntries);
         }

         this.descendingOverflowEntries = descending;
         this.isImmutable = true;
      }

   }

   @Override
   public final V get(Object key) {
      Comparable comparable = (Comparable) key;
      // A missing key and a null value both return null.
      int index = this.indexOfKey((K) comparable);
      if (index >= 0) {
         return this.entryList.get(index).getValue();
      }

      return this.overflowEntries.get(comparable);
   }

   @Override
   public final V put(K key, V value) {
      this.checkMutable();
      int index = this.indexOfKey(key);
      // For an existing key the value is replaced in place and the old value returned; order is
      // unchanged.
      if (index >= 0) {
         return this.entryList.get(index).setValue(value);
      } else {
         this.checkMutable();
         // The shared empty list does not support add, so a real list is allocated before the
         // first insert.
         if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList<>(16);
         }

         // With keys 1..16 in the list, put(0, v) gives index -1 and insertAt 0: key 16 moves to
         // overflow and 0 goes first. put(20, v) gives index -17 and insertAt 16, so the entry
         // goes straight to overflow.
         int insertAt = -(index + 1);
         if (insertAt >= 16) {
            // If the key is already in overflow, TreeMap.put replaces it and returns the old
            // value.
            return this.getSortedOverflowMap().put(key, value);
         } else {
            if (this.entryList.size() == 16) {
               // Removing before adding keeps the list at 16 or fewer.
               Entry last = this.entryList.remove(15);
               this.getSortedOverflowMap().put(last.getKey(), last.getValue());
            }

            this.entryList.add(insertAt, new Entry(key, value));
            // A key that belongs inside the list cannot already be in overflow, because of the
            // ordering rule, so there is no previous value.
            return null;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Sums the entry hashes, as Map.hashCode requires, so the result matches other Map types
      // holding the same entries.
      int size = this.entryList.size();
      int hash = 0;
      for (int i = 0; i < size; i++) {
         hash += this.entryList.get(i).hashCode();
      }

      if (this.overflowEntries.size() > 0) {
         return this.overflowEntries.hashCode() + hash;
      }

      return hash;
   }

   /**
    * After removal, the smallest overflow entry is appended to the list. It is larger than every
    * remaining list key, so the list stays sorted and full while overflow has entries.
    */
   public final V removeArrayEntryAt(int index) {
      this.checkMutable();
      V value = this.entryList.remove(index).getValue();
      if (!this.overflowEntries.isEmpty()) {
         Iterator<Map.Entry<K, V>> iterator = this.getSortedOverflowMap().entrySet().iterator();
         Map.Entry<K, V> first = iterator.next();
         this.entryList.add(new Entry(first.getKey(), first.getValue()));
         // The entry is removed from the TreeMap only after it has been copied into the list.
         iterator.remove();
      }

      return value;
   }

   @Override
   public final V remove(Object key) {
      this.checkMutable();
      Comparable comparable = (Comparable) key;
      int index = this.indexOfKey((K) comparable);
      if (index >= 0) {
         return this.removeArrayEntryAt(index);
      } else {
         // A key absent from both the list and overflow returns null.
         return this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(comparable);
      }
   }

   @Override
   public final int size() {
      return this.entryList.size() + this.overflowEntries.size();
   }

   /**
    * Walks list indexes first, then continues with an overflow iterator created on first need,
    * giving ascending key order.
    */
   public final class SmallSortedMapIterator implements Iterator<Map.Entry<K, V>> {
      /**
       * Set by next and cleared by remove, so each next permits at most one remove.
       */
      public boolean removeAllowed;
      public Iterator<Map.Entry<K, V>> overflowIterator;
      /**
       * Starts at -1 so that the first next reads index 0.
       */
      public int position = -1;

      public final Iterator<Map.Entry<K, V>> getOverflowIterator() {
         if (this.overflowIterator == null) {
            this.overflowIterator = SmallSortedMap.this.overflowEntries.entrySet().iterator();
         }

         return this.overflowIterator;
      }

      @Override
      public final boolean hasNext() {
         int next = this.position + 1;
         boolean result;
         if (next >= SmallSortedMap.this.entryList.size()) {
            if (SmallSortedMap.this.overflowEntries.isEmpty() || !this.getOverflowIterator().hasNext()) {
               return false;
            }

            result = true;
         } else {
            result = true;
         }

         return result;
      }

      @Override
      public final Map.Entry<K, V> next() {
         this.removeAllowed = true;
         // position keeps counting past the list's end while in overflow, so the branch taken
         // depends on the list size at that moment.
         ++this.position;
         return this.position < SmallSortedMap.this.entryList.size() ? SmallSortedMap.this.entryList.get(this.position) : this.getOverflowIterator().next();
      }

      @Override
      public final void remove() {
         if (this.removeAllowed) {
            this.removeAllowed = false;
            SmallSortedMap.this.checkMutable();
            if (this.position < SmallSortedMap.this.entryList.size()) {
               SmallSortedMap<K, V> map = SmallSortedMap.this;
               int current = this.position;
               // Stepping back means the next call to next returns the entry that shifted into
               // this index. For example, removing at position 3 leaves position 2, and next then
               // reads index 3, which was formerly index 4.
               this.position = current - 1;
               map.removeArrayEntryAt(current);
            } else {
               this.getOverflowIterator().remove();
            }

         } else {
            // This also fires on a second remove after a single next.
            StateErrors.fail("remove() was called before next()");
         }
      }
   }

   public class EntrySet extends AbstractSet<Map.Entry<K, V>> {
      @Override
      public final boolean add(Map.Entry<K, V> entry) {
         // For an existing key with a different value, put replaces the value and add returns
         // true. An identical key–value pair returns false.
         if (!this.contains(entry)) {
            SmallSortedMap.this.put(entry.getKey(), entry.getValue());
            return true;
         } else {
            return false;
         }
      }

      @Override
      public final void clear() {
         SmallSortedMap.this.clear();
      }

      @Override
      public final boolean contains(Object o) {
         // An argument that is not a Map.Entry throws ClassCastException. A key not in the map
         // gives null from get, so it matches an entry whose value is null.
         Map.Entry entry = (Map.Entry) o;
         V value = SmallSortedMap.this.get(entry.getKey());
         Object other = entry.getValue();
         boolean result;
         if (value == other || value != null && value.equals(other)) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public Iterator<Map.Entry<K, V>> iterator() {
         return new SmallSortedMapIterator();
      }

      @Override
      public final boolean remove(Object o) {
         Map.Entry entry = (Map.Entry) o;
         // Removes only when both the key and the value match.
         if (this.contains(entry)) {
            SmallSortedMap.this.remove(entry.getKey());
            return true;
         } else {
            return false;
         }
      }

      @Override
      public final int size() {
         return SmallSortedMap.this.size();
      }
   }

   /**
    * List element with a fixed key and a mutable value, ordered by key.
    */
   public final class Entry implements Map.Entry<K, V>, Comparable<SmallSortedMap<K, V>.Entry> {
      public final K key;
      public V value;

      public Entry() {
         // Constructing without arguments always throws NullPointerException.
         throw null;
      }

      public Entry(K key, V value) {
         this.key = key;
         this.value = value;
      }

      @Override
      public final int compareTo(SmallSortedMap<K, V>.Entry other) {
         return this.key.compareTo(other.key);
      }

      @Override
      public final boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry) o;
               Object otherKey = entry.getKey();
               // Equal to any Map.Entry with an equal key and value, so list entries can compare
               // equal to TreeMap entries.
               if (this.key == null ? otherKey == null : this.key.equals(otherKey)) {
                  Object otherValue = entry.getValue();
                  if (this.value == null ? otherValue == null : this.value.equals(otherValue)) {
                     return true;
                  }
               }
            }

            return false;
         }
      }

      @Override
      public final K getKey() {
         return this.key;
      }

      @Override
      public final V getValue() {
         return this.value;
      }

      @Override
      public final int hashCode() {
         int keyHash = this.key == null ? 0 : this.key.hashCode();
         // XOR of the key and value hashes, with null counting as 0, as Map.Entry specifies.
         return keyHash ^ (this.value != null ? this.value.hashCode() : 0);
      }

      @Override
      public final V setValue(V newValue) {
         // Fails on a frozen map, including when reached through put on an existing key.
         SmallSortedMap.this.checkMutable();
         V old = this.value;
         this.value = newValue;
         return old;
      }

      @Override
      public final String toString() {
         return this.key + "=" + this.value;
      }
   }
}
