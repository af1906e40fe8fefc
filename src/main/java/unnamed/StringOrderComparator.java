/*
 * Orders strings through StringOrdering.compareStrings; arguments that aren't strings fail the
 * cast.
 */
package unnamed;

import java.util.Comparator;

public final class StringOrderComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		return StringOrdering.compareStrings((String)first, (String)second);
	}
}
