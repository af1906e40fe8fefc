/*
 * Orders sizes by their distance from the target rectangle, smallest first, where distance is the
 * sum of the absolute width and height differences.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.Comparator;

public final class ClosestSizeComparator implements Comparator {
    public final Rect target;

    public ClosestSizeComparator(Rect rect) {
        this.target = rect;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        int width = size.getWidth();
        Rect rect = this.target;
        // Example: with a 100x100 target, sizes 90x100 and 120x100 give 10 minus 20, which is
        // negative, so 90x100 sorts first.
        return (Math.abs(width - rect.width()) + Math.abs(size.getHeight() - rect.height())) - (Math.abs(size2.getWidth() - rect.width()) + Math.abs(size2.getHeight() - rect.height()));
    }
}
