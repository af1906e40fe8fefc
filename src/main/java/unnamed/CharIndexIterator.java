/*
 * Walks the positions of the node's text and yields a new JsCallNode for each one, whose text is
 * that position in decimal. For example, text of length 3 yields nodes for 0, 1 and 2.
 */
package unnamed;

import java.util.Iterator;

public final class CharIndexIterator implements Iterator {
    public final JsCallNode node;
    public int index;

    public CharIndexIterator(JsCallNode node) {
        this.node = node;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        String text = this.node.text;
        return this.index < text.length();
    }

    @Override
    public final Object next() {
        String text = this.node.text;
        int i = this.index;
        if (i < text.length()) {
            this.index = i + 1;
            String str = String.valueOf(i);
            return new JsCallNode(str);
        }
        // Calling next past the end goes to IndexGuard.outOfRange instead of advancing; the null
        // return is reached only if that call returns.
        IndexGuard.outOfRange();
        return null;
    }
}
