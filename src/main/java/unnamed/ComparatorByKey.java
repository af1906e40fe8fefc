package unnamed;

import java.util.Comparator;

public final class ComparatorByKey<T> implements Comparator {
    public final bbh selector;

    public ComparatorByKey(bbh selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ons.d((Comparable) this.selector.invoke(second), (Comparable) this.selector.invoke(first));
    }
}
