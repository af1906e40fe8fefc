/*
 * Iterator that wraps each String from the delegate in a new JsCallNode.
 */
package unnamed;

import java.util.Iterator;

public final class ResultIterator implements Iterator {

    public final Iterator delegate;

    public ResultIterator(Iterator it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // An element that is not a String throws ClassCastException.
        return new JsCallNode((String) this.delegate.next());
    }
}
