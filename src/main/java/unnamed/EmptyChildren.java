/*
 * Shared empty ChildNodes: leftOf and rightOf return this same instance for any index, and
 * iteration goes through EmptyIterator.INSTANCE.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyChildren implements ChildNodes, IndexedSource {
    public static final EmptyChildren INSTANCE = new EmptyChildren();

    @Override
    public final ChildNodes leftOf(int index) {
        return INSTANCE;
    }

    @Override
    public final ChildNodes rightOf(int index) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
