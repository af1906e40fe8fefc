/*
 * Node for an integer range whose start may not exceed its end, with a child map and a next link
 * to another node.
 */
package unnamed;

import java.util.HashMap;

public final class IntervalNode {
    public final HashMap children;
    public int start;
    public final int end;
    public IntervalNode next;

    public IntervalNode(int start, int end) {
        this.children = new HashMap(0);
        // A range such as (5, 3) is rejected through Errors.fail, while start equal to end, such
        // as (4, 4), is accepted.
        if (start > end) {
            Errors.fail();
            throw null;
        }
        this.start = start;
        this.end = end;
        this.next = null;
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        int length = String.valueOf(identityHashCode).length();
        // The builder is sized for the identity hash's digits plus four characters.
        StringBuilder sb = new StringBuilder(length + 4);
        return StringFormatter.format(sb, "Node", identityHashCode);
    }
}
