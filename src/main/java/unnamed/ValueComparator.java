/*
 * Orders HtmlOptions in ascending order of a(), using the difference of the two values.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((HtmlOptions) first).a() - ((HtmlOptions) second).a();
    }
}
