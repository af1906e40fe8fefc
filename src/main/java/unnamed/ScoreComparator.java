/*
 * Orders LayoutBox objects by their bounds: descending c, then ascending b, then ascending d, then
 * descending a.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator
implements Comparator {
    public static final ScoreComparator INSTANCE = new ScoreComparator();

    @Override
    public final int compare(Object object, Object object2) {
        LayoutBox first = (LayoutBox)object;
        LayoutBox second = (LayoutBox)object2;
        zpq firstBounds = first.getBounds();
        zpq secondBounds = second.getBounds();
        // The arguments are swapped here and in the last step to get descending order.
        // Float.compare ranks NaN above every number, so NaN sorts first on the descending keys.
        int result = Float.compare(secondBounds.c, firstBounds.c);
        if (result != 0) {
            return result;
        }
        result = Float.compare(firstBounds.b, secondBounds.b);
        if (result != 0) {
            return result;
        }
        result = Float.compare(firstBounds.d, secondBounds.d);
        if (result != 0) {
            return result;
        }
        return Float.compare(secondBounds.a, firstBounds.a);
    }
}
