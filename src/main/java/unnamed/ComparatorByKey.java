/*
 * Comparator that orders elements by the Comparable key that selector extracts from each one,
 * handing ons.d the second element's key before the first's.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;

public final class ComparatorByKey<T> implements Comparator {
    public final Function1 selector;

    public ComparatorByKey(Function1 selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ons.d((Comparable) this.selector.invoke(second), (Comparable) this.selector.invoke(first));
    }
}
