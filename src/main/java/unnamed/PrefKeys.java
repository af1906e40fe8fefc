/*
 * Builds typed PrefStore keys from a name for boolean, string and string-set values, rejecting a
 * null name with a NullPointerException.
 */
package unnamed;

import java.util.Set;

public final class PrefKeys {

    public static final PrefStore.Key<Boolean> booleanKey(String key) {
        key.getClass();
        return new PrefStore.Key<>(key);
    }

    public static final PrefStore.Key<String> stringKey(String key) {
        key.getClass();
        return new PrefStore.Key<>(key);
    }

    public static final PrefStore.Key<Set<String>> stringSetKey(String key) {
        key.getClass();
        return new PrefStore.Key<>(key);
    }
}
