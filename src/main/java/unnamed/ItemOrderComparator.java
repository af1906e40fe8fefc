package unnamed;

import java.util.Comparator;

public final class ItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CollatorUtils.compareLong(((ShellEchoPageItem) obj).createdTime, ((ShellEchoPageItem) obj2).createdTime);
    }
}
