/*
 * Wraps an iterator by passing it straight to IteratorBase and adds no behavior.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper extends IteratorBase {
    public IteratorWrapper(Iterator iterator) {
        super(iterator);
    }
}
