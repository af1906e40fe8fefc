/*
 * Insertion-ordered map that rejects null keys and values, can be frozen through its mutable flag,
 * and compares and hashes byte-array values by content rather than identity. A shared EMPTY
 * instance is frozen at class load. Each mutator calls checkMutable first, so a frozen map goes to
 * MapErrors.unsupported() before any change is made.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BytesKeyMap<K, V> extends LinkedHashMap<K, V> {
    public static final BytesKeyMap<?, ?> EMPTY;
    /**
     * Set to true by the no-argument constructor; the copying constructor leaves it at the field
     * default, false.
     */
    public boolean mutable;

    static {
        BytesKeyMap<?, ?> bytesKeyMap = new BytesKeyMap<>();
        EMPTY = bytesKeyMap;
        bytesKeyMap.mutable = false;
    }

    public BytesKeyMap() {
        this.mutable = true;
    }

    // Byte arrays are hashed by content, other values by their own hashCode.
    public static int bytesAwareHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            Charset charset = Encodings.DEFAULT_CHARSET;
            // Seeds the hash with the array length, then folds in each signed byte as h = h*31 +
            // b; for {1, 2} this gives 2, then 63, then 1955. A zero result is turned into 1.
            int i = length;
            for (int i2 = 0; i2 < length; i2++) {
                i = (i * 31) + bArr[i2];
            }
            return i == 0 ? 1 : i;
        }
        // EnumNumber values are routed to MapErrors.unsupported() instead of being hashed.
        if (!(obj instanceof Encodings.EnumNumber)) {
            return obj.hashCode();
        }
        MapErrors.unsupported();
        return 0;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            MapErrors.unsupported();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map reports the shared empty set rather than a view of its own entries.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() == map.size()) {
                for (Map.Entry<K, V> entry : entrySet()) {
                    if (!map.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object obj2 = map.get(entry.getKey());
                    // Byte-array pairs are compared with Arrays.equals; any other pair falls back
                    // to the stored value's equals.
                    if (!(value instanceof byte[]) || !(obj2 instanceof byte[])) {
                        if (!value.equals(obj2)) {
                            return false;
                        }
                    } else if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            // Summing per-entry terms makes the result independent of insertion order, just as
            // equals ignores order.
            i += bytesAwareHash(entry.getValue()) ^ bytesAwareHash(entry.getKey());
        }
        return i;
    }

    @Override
    public final V put(K k, V v) {
        checkMutable();
        Charset charset = Encodings.DEFAULT_CHARSET;
        if (k == null || v == null) {
            throw null;
        }
        return (V) super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // Every entry is checked before anything is copied, so a null key or value leaves this map
        // unchanged.
        for (K k : map.keySet()) {
            Charset charset = Encodings.DEFAULT_CHARSET;
            if (k == null || map.get(k) == null) {
                throw null;
            }
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return (V) super.remove(obj);
    }

    public BytesKeyMap(Map<K, V> map) {
        super(map);
    }
}
