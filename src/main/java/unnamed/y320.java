/*
 * Registering an encoder for a class stores it in map a, drops any entry for that class from map
 * b, and returns this.
 */
package unnamed;

import java.util.HashMap;

public final class y320 implements llf {
    public static final t320 d = new t320();
    public final HashMap a = new HashMap<>();
    public final HashMap b = new HashMap<>();
    public final t320 c = y320.d;

    @Override
    public final llf a(Class type, clo encoder) {
        a.put(type, encoder);
        b.remove(type);
        return this;
    }
}
