/*
 * Decides whether a press and release make a tap. Action 0 records the start point. Action 1 marks
 * the gesture as moved once it leaves the slop circle or the caller forces it. Action 2 reports a
 * tap only if the gesture never moved and ends inside the circle. Actions 2 and 3 clear the state.
 */
package unnamed;

public final class TapSlopTracker {
    public final float slop;
    public boolean moved;
    public float downX;
    public float downY;
    public boolean pressed;

    public TapSlopTracker(float slop) {
        this.slop = slop;
    }

    // True when the point lies farther than the slop radius from the press position.
    public final boolean isBeyondSlop(float x, float y) {
        float dx = x - this.downX;
        float dy = y - this.downY;
        float dxSquared = dx * dx;
        float radius = this.slop;
        // A negative slop counts as 0, so any nonzero offset leaves the circle.
        if (radius < 0.0f) {
            radius = 0.0f;
        }
        // Squared distances avoid a square root; with slop 10, an offset of (6, 8) gives 100,
        // which is not greater than 100, so the point is still inside.
        return (dy * dy) + dxSquared > radius * radius;
    }

    public final TouchResult onTouchEvent(TouchAction touchAction, float x, float y, boolean forceMoved) {
        touchAction.getClass();
        // Branches on the ordinal, so reordering the TouchAction constants would change which
        // action presses, moves, releases or cancels.
        int ordinal = touchAction.ordinal();
        if (ordinal == 0) {
            this.pressed = true;
            this.moved = false;
            this.downX = x;
            this.downY = y;
            return new TouchResult(false);
        }
        if (ordinal == 1) {
            if (this.pressed && !this.moved) {
                if (forceMoved || isBeyondSlop(x, y)) {
                    this.moved = true;
                }
                return new TouchResult(false);
            }
            return new TouchResult(false);
        }
        if (ordinal == 2) {
            boolean tapped = this.pressed && !this.moved && !isBeyondSlop(x, y);
            this.pressed = false;
            this.moved = false;
            return new TouchResult(tapped);
        }
        if (ordinal == 3) {
            this.pressed = false;
            this.moved = false;
            return new TouchResult(false);
        }
        Assertions.unreachable();
        return null;
    }
}
