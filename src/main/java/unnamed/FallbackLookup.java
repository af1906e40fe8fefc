/*
 * Resolves a string key in the primary map first. When that lookup gives null, it falls back to
 * the secondary map, and this also happens for a key stored with a null value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class FallbackLookup implements Function1 {
    public final Map secondary;
    public final LinkedHashMap primary;


    public FallbackLookup(LinkedHashMap linkedHashMap, LinkedHashMap map) {
        this.primary = linkedHashMap;
        this.secondary = map;
    }

    @Override
    public Object invoke(Object str) {
        String key = (String) str;
        // getClass throws NullPointerException on a null key before either map is read.
        key.getClass();
        String value = (String) this.primary.get(key);
        if (value == null) {
            return (String) this.secondary.get(key);
        }
        return value;
    }
}
