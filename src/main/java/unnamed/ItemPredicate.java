/*
 * Predicate that keeps an object when FilterItems.isIncluded accepts it as a FilterItem.
 */
package unnamed;

import java.util.function.Predicate;

public final class ItemPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return FilterItems.isIncluded((FilterItem) obj);
    }
}
