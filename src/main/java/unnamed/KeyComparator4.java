/*
 * Orders items by an int key in descending order.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator4 implements Comparator {
    public final RankedSelection.KeyExtractor keyExtractor;

    public KeyComparator4(RankedSelection.KeyExtractor keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are reversed in the subtraction, so larger keys sort first; for keys 3 and
        // 5, compare(3, 5) gives 5 - 3 = 2, which puts 5 first.
        return this.keyExtractor.extract(obj2) - this.keyExtractor.extract(obj);
    }
}
