/*
 * Helpers that build, copy and combine maps, mostly as LinkedHashMaps so entry order follows
 * insertion. Builders from pairs size the map with capacityFor and fill it with put, so a repeated
 * key keeps the last value. optimizeReadOnlyMap, pairsToMap and toMap shrink their result: zero
 * entries give the empty map and one entry gives a singleton map, so those results must not be
 * treated as mutable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class MapsKt extends ListCapacityCalculator {
    /**
     * Looks up key and returns its value, throwing when the key is absent. A TypedMap2 instead
     * returns its toTypedMap result without a lookup.
     */
    public static Object getOrThrow(Object key, Map map) {
        map.getClass();
        if (map instanceof TypedMap2) {
            return ((TypedMap2) map).toTypedMap();
        }
        Object value = map.get(key);
        // A null value counts as present only if containsKey confirms it, so a key mapped to null
        // returns null instead of throwing.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * Builds an insertion-ordered map from the pairs, or the empty map when there are none.
     */
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>(ListCapacityCalculator.capacityFor(pairs.length));
            putPairs(linkedHashMap, pairs);
            return linkedHashMap;
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Copies the map, drops the key (doing nothing if it is absent), and shrinks the result by
     * size.
     */
    public static Map minusKey(Object key, Map map) {
        map.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.remove(key);
        return optimizeReadOnlyMap(linkedHashMap);
    }

    public static <K, V> Map<K, V> minusKeys(Map<? extends K, ? extends V> map, Iterable<? extends K> keys) {
        map.getClass();
        keys.getClass();
        LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>(map);
        Collection collection = linkedHashMap.keySet();
        collection.getClass();
        // Non-Collection iterables are converted first. Removing from keySet removes the matching
        // entries from the copy.
        Collection collection2 = keys instanceof Collection ? (Collection) keys : CollectionUtils2.toCollection(keys);
        collection.removeAll(collection2);
        return optimizeReadOnlyMap(linkedHashMap);
    }

    /**
     * Unlike mapOf, this always returns a mutable LinkedHashMap, even for zero pairs.
     */
    public static LinkedHashMap mapOfPairs(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(ListCapacityCalculator.capacityFor(pairs.length));
        putPairs(map, pairs);
        return map;
    }

    /**
     * Returns the empty map for size 0, an immutable singleton copy for size 1, and otherwise the
     * same map instance.
     */
    public static final Map optimizeReadOnlyMap(LinkedHashMap map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return map;
            }
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            singletonMap.getClass();
            return singletonMap;
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Entries of map2 replace entries of map for shared keys, and the result is a new mutable
     * copy.
     */
    public static LinkedHashMap plus(Map map, Map map2) {
        map.getClass();
        map2.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.putAll(map2);
        return linkedHashMap;
    }

    /**
     * An empty input yields a singleton map from the pair. Otherwise the pair is added to a copy,
     * replacing any existing value for its key.
     */
    public static <K, V> Map<K, V> plusPair(Map<? extends K, ? extends V> map, Pair<? extends K, ? extends V> pair) {
        map.getClass();
        if (map.isEmpty()) {
            return ListCapacityCalculator.singletonMapOf(pair);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.put(pair.first, pair.second);
        return linkedHashMap;
    }

    /**
     * Pairs are applied in array order, so for duplicate keys the last pair wins.
     */
    public static final void putPairs(HashMap map, Pair[] pairs) {
        pairs.getClass();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    public static void putIterablePairs(LinkedHashMap map, Iterable iterable) {
        map.getClass();
        iterable.getClass();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            map.put(pair.first, pair.second);
        }
    }

    /**
     * Shrinks by size in the same way as optimizeReadOnlyMap, but builds the larger map directly
     * from the list's pairs.
     */
    public static Map pairsToMap(ArrayList arrayList) {
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(ListCapacityCalculator.capacityFor(arrayList.size()));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    linkedHashMap.put(pair.first, pair.second);
                }
                return linkedHashMap;
            }
            return ListCapacityCalculator.singletonMapOf((Pair) arrayList.get(0));
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Copies into an insertion-ordered map, except that zero or one entries give the empty or
     * singleton map.
     */
    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        map.getClass();
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return new LinkedHashMap(map);
            }
            Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
            Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            singletonMap.getClass();
            return singletonMap;
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Always returns a new mutable copy, even when the source is empty.
     */
    public static LinkedHashMap toLinkedMap(Map map) {
        map.getClass();
        return new LinkedHashMap(map);
    }
}
