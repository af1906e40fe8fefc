/*
 * Holds three PointF references for a triangle. toString formats their six coordinates in the
 * order third, first, second, with x before y.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class TrianglePoints {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    public TrianglePoints() {
        // new PointF() starts at (0, 0), so all three points begin at the origin.
        this(new PointF(), new PointF(), new PointF());
    }

    public TrianglePoints(PointF first, PointF second, PointF third) {
        // The points are stored by reference, so changes the caller makes to them later show up
        // here.
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final String toString() {
        return String.format("", new Object[]{Float.valueOf(third.x), Float.valueOf(third.y), Float.valueOf(first.x),
                Float.valueOf(first.y), Float.valueOf(second.x), Float.valueOf(second.y)});
    }
}
