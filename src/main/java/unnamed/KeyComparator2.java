package unnamed;

import java.util.Comparator;

public final class KeyComparator2<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return CollatorUtils.d(((TodoRecord) t).isCompleted(), ((TodoRecord) t2).isCompleted());
    }
}
