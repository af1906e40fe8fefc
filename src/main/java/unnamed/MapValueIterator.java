/*
 * Iterator adapter whose transform turns each Map.Entry into its value; elements that are not
 * entries fail with ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends AbstractIterator3 {
    @Override
    public final Object transform(final Object o) {
        return ((Map.Entry) o).getValue();
    }

    public MapValueIterator(final Iterator iterator) {
        super(iterator);
    }
}
