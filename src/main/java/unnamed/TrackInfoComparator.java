/*
 * Sorts media3 UI track entries in descending order: by field a first, then by c, and then by d
 * when the earlier fields tie.
 */
package unnamed;

import java.util.Comparator;

public final class TrackInfoComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        androidx.media3.ui.d.b first = (androidx.media3.ui.d.b) left;
        androidx.media3.ui.d.b second = (androidx.media3.ui.d.b) right;
        // Passing the second entry first reverses the order, so an entry with a equal to 5 sorts
        // before one with 3.
        int compare = Integer.compare(second.a, first.a);
        if (compare != 0) {
            return compare;
        }
        int compareTo = second.c.compareTo(first.c);
        if (compareTo != 0) {
            return compareTo;
        }
        return second.d.compareTo(first.d);
    }
}
