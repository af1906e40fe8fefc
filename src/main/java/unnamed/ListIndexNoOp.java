/*
 * Reads the element at the given index and discards it, always returning null. An index outside
 * the list throws.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListIndexNoOp implements Function1 {

    public final List items;

    public ListIndexNoOp(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        this.items.get(((Number) obj).intValue());
        return null;
    }
}
