/*
 * A task that, when executed, runs the stored request against the holder's store and returns the
 * query result.
 */
package unnamed;

public final class QueryExecutor implements TaskGuard.Task {
	public final QueryHolder holder;
	public final QueryRequest request;

	public QueryExecutor(QueryHolder holder, QueryRequest request) {
		this.holder = holder;
		this.request = request;
	}

	@Override
	public final Object execute() {
		QueryRequest request = this.request;
		return holder.store.query(request);
	}
}
