/*
 * Shared singleton exposing Collections.EMPTY_MAP, an immutable map with no entries.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMap {
    public static final EmptyMap EMPTY = new EmptyMap();
    public final Map map = Collections.EMPTY_MAP;
}
