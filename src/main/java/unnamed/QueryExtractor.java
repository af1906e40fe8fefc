/*
 * Function that returns the query field of the given handler, failing with NullPointerException on
 * null input.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class QueryExtractor implements Function1 {
	@Override
	public final Object invoke(Object p) {
		UnperceivedDeliveredEventsHandler handler = (UnperceivedDeliveredEventsHandler) p;
		handler.getClass();
		return handler.query;
	}
}
