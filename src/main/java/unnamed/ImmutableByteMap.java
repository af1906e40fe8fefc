/*
 * LinkedHashMap that can be frozen. Mutators first check a flag and fail once it is false, put and
 * putAll reject null keys and values, and equals and hashCode compare byte array values by
 * content. The shared empty instance is frozen from the start, and the copy constructor never sets
 * the flag, so copies start read-only.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableByteMap<K, V> extends LinkedHashMap<K, V> {
    public static final ImmutableByteMap<?, ?> EMPTY;
    /**
     * Only the no-argument constructor sets this true; when it is false, clear, put, putAll and
     * remove fail.
     */
    public boolean mutable;

    static {
        ImmutableByteMap<?, ?> immutableByteMap = new ImmutableByteMap<>();
        EMPTY = immutableByteMap;
        // The shared empty instance is read-only.
        immutableByteMap.mutable = false;
    }

    /**
     * Content-based hash for byte arrays, matching the content-based equals; other values use
     * their own hashCode, and a ProtoUtil.LazyValue is rejected.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            Charset charset = ProtoUtil.UTF8;
            // The hash is seeded with the length and folded by 31: bytes {1, 2} give 2*31+1 = 63,
            // then 63*31+2 = 1955.
            int hash = length;
            for (int index = 0; index < length; index++) {
                hash = (hash * 31) + bytes[index];
            }
            // Zero is mapped to 1, so a byte-array hash is never 0.
            if (hash == 0) {
                return 1;
            }
            return hash;
        }
        if (!(obj instanceof ProtoUtil.LazyValue)) {
            return obj.hashCode();
        }
        ImmutableErrors.throwUnsupported();
        return 0;
    }

    public ImmutableByteMap() {
        this.mutable = true;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            ImmutableErrors.throwUnsupported();
        }
    }

    @Override // java.util.LinkedHashMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            // Byte array values are compared by content.
            for (Map.Entry<K, V> entry : entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                boolean same = value instanceof byte[] && otherValue instanceof byte[]
                        ? Arrays.equals((byte[]) value, (byte[]) otherValue) : value.equals(otherValue);
                if (!same) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int i = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            int keyHash = hashOf(entry.getKey());
            // Summing key-hash XOR value-hash over all entries makes the result independent of
            // iteration order.
            i += hashOf(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    @Override // java.util.LinkedHashMap, java.util.Map
    public final V put(K k, V v) {
        checkMutable();
        Charset charset = ProtoUtil.UTF8;
        // getClass throws NullPointerException on a null key or value, so neither is stored.
        k.getClass();
        v.getClass();
        return (V) super.put(k, v);
    }

    @Override // java.util.LinkedHashMap, java.util.Map
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        for (K k : map.keySet()) {
            Charset charset = ProtoUtil.UTF8;
            k.getClass();
            // Every entry is null-checked before any is copied, so a null fails without a partial
            // insert.
            map.get(k).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.LinkedHashMap, java.util.Map
    public final V remove(Object obj) {
        checkMutable();
        return (V) super.remove(obj);
    }

    public ImmutableByteMap(Map<K, V> map) {
        super(map);
    }
}
