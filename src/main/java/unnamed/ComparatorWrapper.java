package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ComparatorWrapper<T> implements Comparator {
    public final Comparator delegate;

    public ComparatorWrapper(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        int result = this.delegate.compare(obj, other);
        // Ties are broken by id.
        return result != 0 ? result : ComparisonsKt.compareValues(((TodoRecord) obj).getId(), ((TodoRecord) other).getId());
    }
}
