package unnamed;

public final class QueryExtractor implements SingleParamCallback {
	@Override
	public final Object invoke(Object p) {
		// getClass throws on a null handler before query is read.
		UnperceivedDeliveredEventsHandler handler = (UnperceivedDeliveredEventsHandler) p;
		handler.getClass();
		return handler.query;
	}
}
