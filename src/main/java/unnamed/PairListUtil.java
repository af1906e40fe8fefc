/*
 * Appends two key-value Pairs to the given list, in argument order.
 */
package unnamed;

import java.util.ArrayList;

public final class PairListUtil {
    public static void addPairs(String k1, String v1, String k2, String v2, ArrayList pairs) {
        pairs.add(new Pair(k1, v1));
        pairs.add(new Pair(k2, v2));
    }
}
