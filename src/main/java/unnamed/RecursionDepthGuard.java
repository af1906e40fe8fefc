/*
 * Closeable depth counter: close lowers depth by one and raises a state failure when depth is
 * already zero, which catches unbalanced close calls.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionDepthGuard implements Closeable {
    public static final DepthTracker tracker = new DepthTracker();
    public int depth = 0;

    @Override
    public final void close() {
        int i = this.depth;
        if (i > 0) {
            this.depth = i - 1;
        } else {
            StateFailures.raise("Mismatched calls to RecursionDepth (possible error in core library)");
        }
    }
}
