/*
 * Turns a List into a sequential Stream of its elements; any other input throws
 * ClassCastException.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public final class ListStreamMapper implements Function {
	@Override
	public final Object apply(Object obj) {
		return ((List) obj).stream();
	}
}
