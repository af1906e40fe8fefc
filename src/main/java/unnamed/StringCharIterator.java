/*
 * An iterator over the characters of a node's text, returning each one as a new one-character
 * JsCallNode.
 */
package unnamed;

import java.util.Iterator;

public final class StringCharIterator implements Iterator {
    public int index;
    public final JsCallNode source;

    public StringCharIterator(JsCallNode arrayBuffer) {
        this.source = arrayBuffer;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        // The length is read again on every call rather than cached.
        return this.index < this.source.text.length();
    }

    @Override
    public final Object next() {
        int i = this.index;
        JsCallNode source = this.source;
        if (i >= source.text.length()) {
            // Past the end it calls IndexGuard.fail. The null is returned only if that call
            // returns normally.
            IndexGuard.fail();
            return null;
        }
        this.index = i + 1;
        return new JsCallNode(String.valueOf(source.text.charAt(i)));
    }
}
