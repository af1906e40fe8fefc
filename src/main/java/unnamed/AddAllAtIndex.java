package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Inserts a fixed collection into the list passed in, at a fixed position, and returns Boolean
 * true when the list changed. The argument must be a mutable List, or the cast throws
 * ClassCastException, and an out-of-range index makes addAll throw IndexOutOfBoundsException.
 */
public final class AddAllAtIndex implements Function1 {
    public final int index;
    public final Collection items;

    public AddAllAtIndex(int i, Collection collection) {
        this.index = i;
        this.items = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        Collection collection = this.items;
        List mutableList = (List) obj;
        return Boolean.valueOf(mutableList.addAll(this.index, collection));
    }
}
