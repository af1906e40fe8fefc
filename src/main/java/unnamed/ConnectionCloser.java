/*
 * Listener that releases each handle passed to onHandle; it keeps the registry it was built with
 * in a field.
 */
package unnamed;

public final class ConnectionCloser implements HandleListener {
	public final HandleRegistry target;

	public ConnectionCloser(HandleRegistry target) {
		this.target = target;
	}

	@Override
	public final void onHandle(NodeHandle handle) {
		handle.release();
	}
}
