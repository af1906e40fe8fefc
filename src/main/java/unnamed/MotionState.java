/*
 * Mutable state for a pager: it holds the pager state, the int and float start values in their own
 * wrappers, and a VisibleRangeState seeded with the same int and the constants 30 and 100.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

public final class MotionState {
    public boolean isExpanded;
    public Object value;
    public final PagerState scope;
    public final ParcelableIntValue springX;
    public final ParcelableFloatValue springY;
    public final VisibleRangeState decay;

    public MotionState(int x, float y, PagerState scope) {
        this.scope = scope;
        this.springX = new ParcelableIntValue(x);
        this.springY = new ParcelableFloatValue(y);
        this.decay = new VisibleRangeState(x, 30, 100);
    }
}
