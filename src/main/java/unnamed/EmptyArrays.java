/*
 * Holds one shared zero-length LazyLayoutItemAnimation array for reuse.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;

//* Empty array constants. */
public final class EmptyArrays {
    public static final LazyLayoutItemAnimation[] EMPTY = new LazyLayoutItemAnimation[0];
}
