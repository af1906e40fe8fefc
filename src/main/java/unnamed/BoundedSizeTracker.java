/*
 * Serializable holder of a fixed limit, a count, a value and two state flags; getValueOrMax
 * returns value only while valid is true and closed is false.
 */
package unnamed;

import java.io.Serializable;

public final class BoundedSizeTracker implements Serializable {
    public final int limit;
    public boolean valid;
    public boolean closed;
    public int count;
    public int value;
    public SizeSource source;

    /**
     * Starts invalid, so getValueOrMax yields Integer.MAX_VALUE until valid is set.
     */
    public BoundedSizeTracker(int limit) {
        this.limit = limit;
        this.valid = false;
        this.closed = false;
    }

    public final int getValueOrMax() {
        if (this.valid && !this.closed) {
            return this.value;
        }
        return Integer.MAX_VALUE;
    }
}
