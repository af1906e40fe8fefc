package unnamed;

import java.util.Comparator;

public final class ByFieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CollatorUtils.compareValues(((TodoCardModel) obj).updateTime, ((TodoCardModel) obj2).updateTime);
    }
}
