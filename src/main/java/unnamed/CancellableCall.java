/*
 * A typed asynchronous call that can be started, cancelled or enqueued at a priority, and that
 * reports through Callback2.
 */
package unnamed;

public interface CancellableCall<T> {
	public void start();
	public void cancel();
	public void enqueue(LoadPriority priority, Callback2<? super T> c);
	public DataOrigin getRequest();
	public Class<T> getResultType();

	interface Callback2<T> {
		void onSuccess(T o);
		void onFailure(Exception e);
	}
}
