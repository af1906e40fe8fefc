/*
 * Computes a sort key for an IndexedValue. The key selector maps the wrapped value to a key, and
 * the key's position in the ordering map becomes the result.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function1;

public final class OrderComparator2 implements Function1 {
    public final LinkedHashMap order;
    public final Function1 keySelector;
    public OrderComparator2(LinkedHashMap order, Function1 keySelector) {
        this.order = order;
        this.keySelector = keySelector;
    }

    @Override
    public final Object invoke (final Object o)
    {
        IndexedValue indexedValue = (IndexedValue) o;
        // getClass() forces a NullPointerException on a null element before the lookup.
        indexedValue.getClass();
        // Example: with order {a=0, b=1} and a selector returning "b", the result is 1. A selector
        // returning "c" gives Integer.MAX_VALUE.
        Integer position = (Integer) order.get(keySelector.invoke(indexedValue.getValue()));
        if (position != null) {
            return position;
        }
        // Keys missing from the order map sort last.
        return Integer.MAX_VALUE;
    }
}
