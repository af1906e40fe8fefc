/*
 * Holder for a single public LinkedHashMap, so iterating it follows the order in which keys were
 * first inserted.
 */
package unnamed;

import java.util.LinkedHashMap;

@StableMarker
public final class OrderedRegistry {
    public final LinkedHashMap map = new LinkedHashMap<>();
}
