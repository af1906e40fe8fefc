/*
 * Iterator over map entries that wraps each entry whose value is a vi10 in a ki10 and returns all
 * other entries unchanged; field a must be set before use.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class wi10<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> a;

    @Override
    public final boolean hasNext() {
        return this.a.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = this.a.next();
        return entry.getValue() instanceof vi10 ? new ki10<>(entry) : entry;
    }

    @Override
    public final void remove() {
        this.a.remove();
    }
}
