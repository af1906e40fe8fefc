/*
 * newClassMap returns a new mutable HashMap with one entry from the class to its factory.
 * throwWithPath appends " at path " and the object to the builder and always throws PathException
 * with the result.
 */
package unnamed;

import java.util.HashMap;

public final class TypeMapUtils {
    public static HashMap newClassMap(Class cls, Factory factory) {
        HashMap map = new HashMap<>();
        map.put(cls, factory);
        return map;
    }

    public static void throwWithPath(Object obj, StringBuilder sb) {
        sb.append((Object) " at path ");
        sb.append(obj);
        String message = sb.toString();
        throw new PathException(message);
    }
}
