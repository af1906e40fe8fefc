package unnamed;

import kotlin.collections.EmptyList;

public final class HistoryBuffer<T> {

    public final int capacity = 100;

    public final f4v<T> primaryList;

    public final f4v<T> secondaryList;

    public HistoryBuffer(int i) {
        // Both lists are separate instances, each starting with the same initial elements.
        f4v primary = new f4v<>();
        primary.addAll(EmptyList.INSTANCE);
        this.primaryList = primary;
        f4v secondary = new f4v<>();
        secondary.addAll(EmptyList.INSTANCE);
        this.secondaryList = secondary;
    }

}
