/*
 * Reset hook for a recycle pool that empties a pooled list in place.
 */
package unnamed;

import java.util.List;

public final class ListClearer implements RecyclePool.Resetter {
    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
