package unnamed;

import java.util.Comparator;

public final class KeyComparator<T> implements Comparator {
    
    @Override
    public final int compare(Object t1, Object t2) {
        return CollatorUtils.compare(
        ((TodoRecord)t1).getIsCompleted(), 
        ((TodoRecord)t2).getIsCompleted());
    }
}
